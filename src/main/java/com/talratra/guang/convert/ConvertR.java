package com.talratra.guang.convert;

public class ConvertR {
}
