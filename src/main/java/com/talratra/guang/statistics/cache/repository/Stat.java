package com.talratra.guang.statistics.cache.repository;

public class Stat {
}
