package com.talratra.guang.standard;

public class CheckStandardDialog {
}
