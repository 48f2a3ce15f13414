/*
 * Finds a writable directory for gift animation files and builds file paths under it.
 * resolveRootDir tries the app's external files "gift" directory first and the internal files
 * "gift" directory second, creating the gifts/zip subfolders in each and caching the first
 * writable one. A failed probe is remembered for 30 seconds so repeated calls skip storage
 * probing. getBaseDir reuses the cache, and getAnimationPath appends a per-animation path whose
 * layout depends on a remote config flag. storageStateLog keeps the diagnostic trail of the last
 * probe.
 */
package app.config2

import android.os.Environment
import android.os.SystemClock
import app.utils.AppContextHolder
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import java.io.File

/**
 * 礼物静态资源管理器
 */
object GiftResourceManager {

    /** CDN 资源地址 */
    object GiftUrlConfig {
        private const val baseUrl = "https://static.cdn.example"

        /** 礼物 zip 资源目录 */
        val giftZipUrl = "$baseUrl/gifts/zip"
    }

    /** zip 文件存储目录（相对路径） */
    private const val zipDirRelative = "gifts/zip"

    /** 完整的礼物白名单 */
    val allAnimationNames = listOf(
        "xiagujian", "chiji", "kele", "banzhuan", "memeda", "qiujiaowang", "qiqiu", "penghua", 
        "yanhua", "meigui", "feiji", "chengbao", "bixin", "loveyou", "sobuteful", "hongchun", 
        "girlfri", "huangguan", "leihen", "qiubite", "haozhuchi", "zhuguang", "langman", 
        "bidong", "dangao", "laohu", "mao", "xiong", "hunsha", "dianzan", "bangbangtang",
        "icecream", "yiwendingqing", "haidao", "yecanyuehui", "lovetree", "jiarilvxing", 
        "xiaoxingxing", "xiaoyueliang", "xiaofengshan", "tianminaicha", "kouhong", "paopaoji", 
        "shuijingxie", "qiaokeli", "lianaibijiben", "aiqingmofashu", "huache", "motianlun",
        "menghuanchengbao", "rewupaidui", "xiaodao", "paoche", "qiubite2", "aixinhongzhaji",
        "xinxinxiangyin", "shenxianyanzhi", "dajidali", "yizhimeigui", "geili", "liuxingyu",
        "yiyuanbixin", "cp1", "cp2", "cp3", "cp4", "cp5",
        "airdrop_diamond", "airdrop_glod", "airdrop_platinum", "newly_married",
        "announce_marry_new", "dyn_announce_frame_1", "dyn_announce_frame_2", "dyn_announce_frame_3",
        "cp_memday_letter_temp_100", "cp_memday_letter_temp_101", "cp_memday_letter_temp_102",
        "cp_memday_letter_temp_103", "cp_memday_letter_temp_104", "cp_memday_letter_temp_105"
    )

    /** 获取 app 私有动画 zip 目录（fallback） */
    private val animZipDir: File
        get() = File(AppContextHolder.getContext().filesDir, "gift")

    /** zip 文件存储目录（首次调用时推导并缓存） */
    @Volatile private var zipDirPath: String? = null
    /**
     * Computed once and memoized without checking that the directory exists or is writable; it is
     * only getBaseDir's last fallback, so a path is still returned when resolveRootDir fails.
     */
    private fun zipDir(): String = zipDirPath ?: run {
        val base = (externalGiftDir() ?: animZipDir)
        File(base, zipDirRelative).path.also { zipDirPath = it }
    }

    /** 获取 appExternalFilesDir 下的 gift 目录，返回 null 表示不可用 */
    private fun externalGiftDir(): File? {
        // Any Throwable from the context lookup or the platform call becomes null, so callers fall
        // back to the internal directory.
        return try {
            AppContextHolder.getContext().getExternalFilesDir("gift")
        } catch (_: Throwable) {
            null
        }
    }

    /** 缓存的存储路径解析结果 */
    @Volatile private var cachedRootPath: String? = null
    /** 存储路径解析失败时间戳（用于限流） */
    @Volatile private var storageFailedAt = 0L

    /** 存储状态诊断信息 */
    @Volatile var storageStateLog: String = ""
        private set

    /** 安全获取外部存储状态 */
    private fun storageState(): String =
        try { Environment.getExternalStorageState() } catch (_: Throwable) { "unknown" }

    /** 创建目录（含 base 自身的修复），返回最终目录 File 或 null */
    private fun prepareDir(base: File?, sb: StringBuilder): File? {
        // A null candidate, such as unavailable external storage, is skipped without adding
        // anything to the log.
        base ?: return null
        sb.append("|base=").append(base.path)
        // A plain file sitting where the base directory should be is deleted so mkdirs can create
        // the directory; the deletion result is logged.
        if (base.exists() && !base.isDirectory) {
            sb.append(",base_is_file_deleted=")
                .append(try { base.delete() } catch (_: Throwable) { false })
        }

        var dir: File = base
        // Walks each segment of gifts/zip, e.g. base/gifts then base/gifts/zip, deleting any file
        // that blocks a segment.
        for (part in zipDirRelative.split("/")) {
            dir = File(dir, part)
            if (dir.exists() && !dir.isDirectory) {
                sb.append(",").append(part).append("_is_file_deleted=")
                    .append(try { dir.delete() } catch (_: Throwable) { false })
            }
        }
        if (!dir.exists()) {
            sb.append(",mkdirs=")
                .append(try { dir.mkdirs() } catch (_: Throwable) { false })
        }
        // Only an existing, writable directory is accepted; a null result makes resolveRootDir try
        // the next candidate.
        val ok = dir.isDirectory && dir.canWrite()
        sb.append(",exists=").append(dir.exists())
        sb.append(",isDir=").append(dir.isDirectory)
        sb.append(",canWrite=").append(dir.canWrite())
        return if (ok) dir else null
    }

    /**
     * 解析存储根目录：遍历候选源 → 可用即返回
     *
     * 候选源：appExternalFilesDir("gift") 优先，内部 filesDir/gift 兜底。
     * 失败限流 30 秒。
     */
    fun resolveRootDir(): String? {
        // A cached path is reused only while it is still a writable directory; if it was removed
        // or lost write access, the full probe runs again.
        cachedRootPath?.let { p ->
            val f = File(p)
            if (f.isDirectory && f.canWrite()) return p
        }
        val now = SystemClock.elapsedRealtime()
        // After a failed probe at, say, elapsedRealtime 100000 ms, calls before 130000 ms return
        // null at once; zero means no recent failure.
        if (storageFailedAt != 0L && now - storageFailedAt < 30_000L) return null

        // The log starts with the external storage state and gains one segment per candidate
        // probed.
        val sb = StringBuilder("storage_state=${storageState()}")
        // Order matters: the external directory wins when both work, and the internal one is the
        // fallback.
        for (base in listOf(externalGiftDir(), animZipDir)) {
            val dir = prepareDir(base, sb)
            if (dir != null) {
                val path = dir.path
                cachedRootPath = path
                storageStateLog = sb.toString()
                storageFailedAt = 0L
                return path
            }
        }

        // On failure the cache is cleared and the failure time stored, which opens the 30-second
        // window above.
        cachedRootPath = null
        storageStateLog = sb.toString()
        storageFailedAt = now
        return null
    }

    /** 获取 base 目录（优先使用已缓存的 resolveRootDir 结果，避免不必要的存储探测） */
    fun getBaseDir(): String = cachedRootPath ?: resolveRootDir() ?: zipDir()

    /**
     * 根据动画名和类型获取文件路径
     *
     * @param animationName 动画名称
     * @param fileType 文件类型（lottie：返回目录下的 data.json；其他：直接拼接后缀）
     */
    fun getAnimationPath(animationName: String, fileType: String): String {
        // 开启zip模式，动画资源存在于zip包中，返回路径即可
        if(RemoteConfigManager.getBoolean("gift_download_zip_ab",false)){
            // Zip mode, chosen by the gift_download_zip_ab remote flag (false by default): files
            // sit flat in the base directory, e.g. name chiji with type zip gives base/chiji.zip.
            return "${getBaseDir()}/$animationName.$fileType"
        }

        // Outside zip mode each animation has its own folder: lottie gives base/chiji/data.json,
        // any other type gives base/chiji/chiji.<type>.
        if (fileType == "lottie") {
            return "${getBaseDir()}/$animationName/data.json"
        }
        // 其他类型：直接拼接后缀
        return "${getBaseDir()}/$animationName/$animationName.$fileType"
    }

    /** cachedRootPath 是否在 app 私有目录下（没有外部存储权限也能用的兜底路径） */
    fun isRootInPrivateDir(): Boolean = cachedRootPath?.startsWith(animZipDir.path) == true
}
