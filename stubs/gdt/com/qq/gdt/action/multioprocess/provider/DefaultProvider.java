// Stand-in for a part of Tencent GDT's conversion SDK (com.qq.gdt.action), which no registry
// serves: the default source, which has no value here.
package com.qq.gdt.action.multioprocess.provider;

public class DefaultProvider implements StringProvider {
    @Override
    public String getString() {
        return null;
    }
}
