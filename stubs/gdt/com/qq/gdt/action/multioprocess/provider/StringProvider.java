// Stand-in for a part of Tencent GDT's conversion SDK (com.qq.gdt.action), which no registry
// serves: one source of a value shared across processes.
package com.qq.gdt.action.multioprocess.provider;

public interface StringProvider {
    String getString();
}
