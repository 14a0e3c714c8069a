package com.talratra.guang.pack.dialog;

public class PrivacyPolicyVChangeDialog {
}
