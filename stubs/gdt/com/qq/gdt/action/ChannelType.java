// Stand-in for Tencent GDT's conversion SDK (com.qq.gdt.action), which no registry serves.
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_TENCENT
}
