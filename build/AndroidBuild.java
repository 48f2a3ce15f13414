/*
 * Turns AAR libraries into plain class files and resource folders that aapt 1 accepts, then runs
 * aapt 1 to package resources and write R classes. The unpack command fills a shared classes
 * folder, rewriting old support-library names inside class constants, and writes one resource tree
 * plus a package file per AAR. The aapt command reads what unpack wrote: it loads the framework's
 * attribute names, edits the unpacked AAR resources in place, calls aapt with the app and AAR
 * resource folders, and then patches the R files it produced. The static frameworkAttrs set is
 * filled by aapt before fixResources and aliasNewerFrameworkAttrs read it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build program run by the pom (JDK single-file launcher): what the Android Gradle plugin would do.
 *
 *   unpack <aarDir> <classesDir> <resDir>
 *       unpacks each AAR's classes.jar and libs/*.jar into classesDir (META-INF/*.kotlin_module kept),
 *       copies its res/ to resDir/<aar>/res with the fix-ups that Debian's aapt 1 needs, and writes its
 *       package name to resDir/<aar>/package.
 *   aapt <manifest> <appRes> <aarResDir> <frameworkApk> <rDir> <apkOut> <extraPackages,...>
 *       packages the app's and the AARs' resources into one resource apk and writes R for the app
 *       package, every AAR package and the given extra packages; the assets folder beside appRes goes in too.
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        // The first argument picks the command, the rest are read by position as the class comment
        // lists, and any other command name throws.
        switch (args[0]) {
            case "unpack" -> unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
            case "aapt" -> aapt(args);
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- unpack

    static void unpack(Path aarDir, Path classesDir, Path resDir) throws IOException {
        // With no AAR folder there is nothing to do, and classesDir is not even created.
        if (!Files.isDirectory(aarDir)) return;
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the processing order, so when two AARs ship the same class path the
            // later one by name overwrites the earlier, the same way on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // An empty stamp file per AAR, e.g. META-INF/aar/foo-1.0 for foo-1.0.aar, marks it as
            // done so later builds skip it; it is written only after every entry was handled, so a
            // run that fails part-way redoes that AAR.
            Path stamp = classesDir.resolve("META-INF/aar/" + name);
            if (Files.exists(stamp)) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // A null resDir turns off the resource and manifest branches, leaving only the
                    // class jars.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classesDir);
                        }
                    } else if (resDir != null && n.startsWith("res/") && !e.isDirectory()) {
                        // One tree per library: res/layout/x.xml of foo-1.0.aar lands at
                        // resDir/foo-1.0/res/layout/x.xml.
                        Path out = resDir.resolve(name).resolve(n);
                        // The filter looks at the folder holding the file, so
                        // res/values-fr/strings.xml is skipped because of values-fr.
                        if (!keepResFolder(out.getParent().getFileName().toString())) continue;
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (resDir != null && n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Only the first package attribute is taken; with none, no package file is
                        // written and this library gets no R class of its own.
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) {
                            Files.createDirectories(resDir.resolve(name));
                            Files.writeString(resDir.resolve(name).resolve("package"), pm.group(1));
                        }
                    }
                }
            }
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, "");
        }
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        ZipEntry e;
        while ((e = z.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // Other META-INF files are dropped; Kotlin module files and service registrations are
            // kept because they are read from the class path.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path out = dest.resolve(n).normalize();
            // Entries whose normalized path leaves dest, such as ../x, are skipped.
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            byte[] bytes = z.readAllBytes();
            // Classes already under androidx/ or android/ are written as they are; all others go
            // through jetify.
            if (n.endsWith(".class") && !n.startsWith("androidx/") && !n.startsWith("android/")) bytes = jetify(bytes);
            Files.write(out, bytes);
        }
    }

    /** Old support-library names that some served AARs still use, and their androidx classes. */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    /** Rewrites the class file's UTF-8 constants that name those classes (what jetifier does). */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this searches the raw bytes; a class without
        // the name is returned without parsing.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number and the minor and major versions, then the pool count, which
        // stays the same.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool slots run from 1 to count-1; the tag decides how many bytes follow, and only UTF-8
        // entries (tag 1) are changed.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the class file's two-byte length plus modified
                    // UTF-8, so the rewritten entry gets its new length; a result over 65535 bytes
                    // makes writeUTF throw.
                    String s = in.readUTF();
                    // Pairs apply in array order, so android/support/v4/view/ViewPager becomes
                    // androidx/viewpager/widget/ViewPager before the broader v4/view/ prefix could
                    // send it to androidx/core/view/.
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and double entries take two pool slots, hence the extra i++.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> { out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort()); }
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // An unknown tag leaves the rest of the pool unsizeable, so the class is rejected.
                default -> throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to it by index only, so it is copied byte for byte.
        in.transferTo(out);
        return bo.toByteArray();
    }

    /** Keeps default and configuration folders that aapt 1 reads; drops translations and API 30+. */
    static boolean keepResFolder(String folder) {
        // Part 0 is the resource type and is not tested; e.g. values-fr fails on fr, values-land
        // and values-night stay, drawable-hdpi stays (four letters), values-v31 fails the version
        // test.
        String[] q = folder.split("-");
        for (int i = 1; i < q.length; i++) {
            String s = q[i];
            if (s.matches("[a-z]{2,3}") && !s.equals("land") && !s.equals("night") && !s.equals("port")) return false;
            // b+ tags and r plus two capitals (as in rUS) are locale qualifiers, dropped with the
            // translations.
            if (s.startsWith("b+") || s.matches("r[A-Z]{2}")) return false;
            if (s.matches("v\\d+") && Integer.parseInt(s.substring(1)) >= 30) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- resource fix-ups for aapt 1

    static Set<String> frameworkAttrs;

    static void fixResources(Path resDir) throws IOException {
        // Two passes: the first gathers every macro from all XML files, so a reference resolves
        // whichever file defines it; the second rewrites each file.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(resDir)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            String t = Files.readString(p);
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String t = Files.readString(p);
            String o = t;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are taken out of their own file before references are replaced.
            t = macro.matcher(t).replaceAll("");
            if (t.contains("@macro/")) {
                // Each @macro/name becomes the collected value, or @null when no file defined it;
                // quoteReplacement keeps a $ or backslash in the value literal.
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                t = sb.toString();
            }
            if (values) {
                // Both id forms become items, e.g. <id name="x"/> turns into <item type="id"
                // name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen ending in % becomes a fraction, e.g. <dimen name="w">50%</dimen> turns
                // into <item type="dimen" name="w" format="fraction">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // a styleable that redeclares a framework attr with a format
                t = t.replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // Same as the line before with the two attributes in the other order; only these
                // two orders are matched.
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[A-Za-z]+)\"\\s*/>", "<attr name=\"$1\"/>");
            } else {
                // Outside values folders each @id/ reference becomes @+id/, so aapt creates the id
                // where it is first used.
                t = t.replaceAll("\"@id/", "\"@+id/");
            }
            // Needs frameworkAttrs loaded, which aapt does before calling fixResources.
            t = dropUnknownFrameworkAttrs(t);
            // Only changed files are rewritten, so untouched ones keep their bytes and times.
            if (!t.equals(o)) Files.writeString(p, t);
        }
    }

    static String dropUnknownFrameworkAttrs(String t) {
        if (!t.contains("android:")) return t;
        Matcher m = Pattern.compile("android:([A-Za-z_]+)").matcher(t);
        Set<String> unknown = new HashSet<>();
        while (m.find()) if (!frameworkAttrs.contains(m.group(1))) unknown.add(m.group(1));
        // Each android: name missing from the framework set is removed in three forms with the
        // whitespace before it: a style item, a styleable attr and an XML attribute, e.g.
        // android:lStar="0.5" when the framework apk has no lStar.
        for (String a : unknown) {
            String q = Pattern.quote("android:" + a);
            t = t.replaceAll("\\s*<item name=\"" + q + "\"[^>]*>[^<]*</item>", "");
            t = t.replaceAll("\\s*<attr name=\"" + q + "\"[^>]*/>", "");
            t = t.replaceAll("\\s+" + q + "=\"[^\"]*\"", "");
        }
        return t;
    }

    static Set<String> loadFrameworkAttrs(String apk) throws Exception {
        // Error output is merged so one reader drains both streams, and reading to the end before
        // waitFor keeps aapt from blocking on a full pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern a = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = a.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        // namespace-level attributes of the manifest and tools, always known
        attrs.addAll(List.of("name", "id", "layout_width", "layout_height"));
        return attrs;
    }

    // ---------------------------------------------------------------- aapt

    static void aapt(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), aarRes = Paths.get(a[3]);
        String framework = a[4];
        Path rDir = Paths.get(a[5]), apk = Paths.get(a[6]);
        Set<String> extra = new LinkedHashSet<>();
        // Comma-separated, trimmed, blanks skipped; the LinkedHashSet drops duplicates and keeps
        // order, so "a, ,b,a" gives a then b.
        if (a.length > 7) for (String s : a[7].split(",")) if (!s.isBlank()) extra.add(s.trim());
        // Loaded first because fixResources and aliasNewerFrameworkAttrs both read it.
        frameworkAttrs = loadFrameworkAttrs(framework);
        List<Path> libRes = new ArrayList<>();
        if (Files.isDirectory(aarRes)) {
            // Edits the unpacked AAR resources in place before aapt reads them; the app's own
            // resources are left untouched.
            fixResources(aarRes);
            try (Stream<Path> s = Files.list(aarRes)) {
                for (Path d : s.sorted().collect(Collectors.toList())) {
                    if (Files.isDirectory(d.resolve("res"))) libRes.add(d.resolve("res"));
                    // Each AAR's package name joins the extra packages so aapt writes an R class
                    // for it too.
                    if (Files.exists(d.resolve("package"))) extra.add(Files.readString(d.resolve("package")).trim());
                }
            }
        }
        String appPackage = readPackage(manifest);
        // The app package already gets R from the manifest, so it is taken out of the extra list.
        extra.remove(appPackage);
        // -f overwrites the apk, --auto-add-overlay lets later -S folders add resources the first
        // lacks, and -I names the framework apk to link against.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // App res is the first -S; aapt 1 gives the leftmost folder precedence on a clash, so app
        // resources override library ones.
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        // -m makes package folders under -J, so each R.java goes to rDir/<package path>/R.java; -F
        // names the resource apk.
        cmd.addAll(List.of("-m", "-J", rDir.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // inheritIO sent aapt's output to this console; a nonzero exit fails the build here.
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        // Runs after aapt so it edits the R files just written.
        aliasNewerFrameworkAttrs(rDir);
    }

    /** Framework attrs newer than the framework apk aapt reads, which AAR classes read through their compat twins. */
    static final Set<String> NEWER_ATTRS = Set.of("lStar");

    /** aapt drops such an attr from a styleable: its index field S_android_X names the twin S_X again. */
    static void aliasNewerFrameworkAttrs(Path rDir) throws IOException {
        List<Path> rs;
        try (Stream<Path> s = Files.walk(rDir)) {
            rs = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path r : rs) {
            String t = Files.readString(r);
            StringBuilder add = new StringBuilder();
            for (String x : NEWER_ATTRS) {
                if (frameworkAttrs.contains(x)) continue;
                // Each styleable index field ending in _lStar gets a twin, e.g. Foo_lStar = 2
                // gives Foo_android_lStar = 2, unless that name already appears in the file.
                Matcher m = Pattern.compile("public static final int ([A-Za-z0-9_]+)_" + x + " = (\\d+);").matcher(t);
                while (m.find()) {
                    String alias = m.group(1) + "_android_" + x;
                    if (!t.contains(" " + alias + " ")) add.append("        public static final int ").append(alias).append(" = ").append(m.group(2)).append(";\n");
                }
            }
            if (add.length() == 0) continue;
            int at = t.indexOf("public static final class styleable {");
            if (at < 0) continue;
            // The aliases go just past the line break of the line opening the styleable class; a
            // file without that class is left unchanged.
            at = t.indexOf('\n', at) + 1;
            Files.writeString(r, t.substring(0, at) + add + t.substring(at));
        }
    }

    static String readPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Empty when the manifest has no package attribute, so aapt then removes nothing from the
        // extra set.
        return m.find() ? m.group(1) : "";
    }
}
