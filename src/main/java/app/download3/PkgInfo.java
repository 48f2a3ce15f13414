package app.download3;

/**
 * Mutable package record; strings default to empty and counters to zero.
 */
final public class PkgInfo {
    // 包名称
    public String name = "";
    // 下载路径
    public String path = "";
    // 包MD5
    public String md5 = "";
    // 已下载字节数
    public long offset = 0;
    // 包总长度
    public long length = 0;
    // 流的结束位置
    public long total = 0;
}
