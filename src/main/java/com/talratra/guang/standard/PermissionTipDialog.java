package com.talratra.guang.standard;

public class PermissionTipDialog {
}
