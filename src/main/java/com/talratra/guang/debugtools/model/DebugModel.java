package com.talratra.guang.debugtools.model;

public class DebugModel {
}
