// Stand-in for the RangersAppLog tracker (vendor repository, served by no registry): the exposure check policy.
package com.bytedance.bdtracker;

public enum p0 {
    THROTTLE
}
