// Build steps that no Maven plugin does, run by exec-maven-plugin with the JDK alone:
//   prepare   <basedir>  unzip the AARs (classes into target/classes, sanitized res), stage the sources
//   resources <basedir>  aapt over the app's and the AARs' res: R classes, resources.ap_, Robolectric's config
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each invocation runs one step. main sets the static path fields below once, and every method
 * resolves its files from them, so nothing works before main has run.
 */
public class Build {
    /**
     * Serves twice: as aapt's -I include when packaging, and as the source of the attribute names
     * that sanitize keeps.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written into the Robolectric config, and writeLibraryRs skips any library whose manifest
     * declares this same package, since aapt -m already writes that R.
     */
    static final String APP_PACKAGE = "com.belvitec.donki";
    static Path base, target, aars;

    public static void main(String[] args) throws Exception {
        // With "prepare /p", base is /p, target is /p/target and aars is /p/target/aars. Any first
        // argument other than "prepare" runs resources.
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        aars = target.resolve("aars");
        if (args[0].equals("prepare")) {
            unpackAars();
            // Must follow unpackAars, which writes the classes.txt that this step reads.
            cleanCompiledClasses();
            stageSources();
        } else {
            resources();
        }
    }

    // ---- AARs ----

    static List<Path> aarFiles() throws IOException {
        // Paths are joined by ';'. trim drops a trailing newline and blank pieces are skipped, so
        // "a.aar;;b.aar" yields two paths.
        String list = Files.readString(target.resolve("aar-list.txt")).trim();
        List<Path> out = new ArrayList<>();
        for (String p : list.split(";")) if (!p.isBlank()) out.add(Paths.get(p.trim()));
        return out;
    }

    static void unpackAars() throws Exception {
        List<Path> files = aarFiles();
        // The stamp is the list's text, so only a change in the paths or their order reruns the
        // unpack. New bytes at the same path do not.
        String stamp = files.toString();
        Path stampFile = aars.resolve("stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        // Clearing aars also removes the old stamp and classes.txt, and it keeps folders of
        // dropped AARs out of the resources step's -S list.
        deleteTree(aars);
        Files.createDirectories(aars);
        Set<String> frameworkAttrs = frameworkAttrs();
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        for (Path aar : files) {
            // .../group/artifact/version/artifact-version.aar -> folder artifact-version-<hash>
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "") + "-"
                    + Integer.toHexString(aar.toString().hashCode());
            Path dir = aars.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // classes.jar and any jar under libs/ are flattened into target/classes, and
                    // mergeJar records each entry it copies.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { mergeJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        // The second path segment is the folder, so res/values-v31/values.xml is
                        // skipped and res/values/values.xml is kept.
                        if (n.startsWith("res/") && !keepResDir(n.split("/")[1])) continue;
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML under res is rewritten. R.txt, the manifest and other files are
                        // written byte for byte.
                        if (n.startsWith("res/") && n.endsWith(".xml")) data = sanitize(n, data, frameworkAttrs);
                        Files.write(out, data);
                    }
                }
            }
        }
        // Sorted, one name per line. cleanCompiledClasses reads this list back as the class files
        // to keep.
        Files.write(aars.resolve("classes.txt"), merged);
        // Written last. If an exception stops the loop, no stamp exists, because it was deleted
        // with aars, and the next run starts over.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Static, and filled by mergeJar across every AAR. When two jars hold the same entry, the
     * later copy replaces the file but the name is listed once.
     */
    static final Set<String> merged = new TreeSet<>();

    /** target/classes keeps only the AARs' classes: the app's and the tests' are compiled anew every build. */
    static void cleanCompiledClasses() throws IOException {
        deleteTree(target.resolve("test-classes"));
        Path classes = target.resolve("classes");
        // Needs classes.txt from a finished unpack. readAllLines throws if the file is missing.
        Set<String> keep = new HashSet<>(Files.readAllLines(aars.resolve("classes.txt")));
        try (Stream<Path> s = Files.walk(classes)) {
            // Paths are compared with '/' separators, as in jar entry names such as
            // androidx/core/Foo.class. Anything unlisted, including the app's compiled classes, is
            // deleted, while empty directories stay.
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!keep.contains(classes.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
        }
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, multi-release versions, and signature and manifest files never
            // reach target/classes.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // ZipInputStream stops at the end of the current entry, so this copies just that
            // entry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            merged.add(n);
        }
    }

    /** Resource folders that aapt v1 (API 29) can read: none qualified for a later API. */
    static boolean keepResDir(String dir) {
        // Uses the first "-v<digits>" qualifier. drawable-v23 is kept, values-v31 is dropped, and
        // values-night, which has none, is kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    static Set<String> frameworkAttrs() throws Exception {
        // Output is read in full before waitFor, with errors merged in, so a failure message
        // carries aapt's own text.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed:\n" + out);
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z_0-9]+)").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    /** Rewrites what aapt v1 rejects in modern library resources (BUILD.md, "Resources"). */
    static byte[] sanitize(String name, byte[] data, Set<String> fw) {
        String s = new String(data, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            // Both the self-closing and the empty-element id forms become <item type="id"
            // name="x"/>.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from a redeclared android: attribute in either attribute order, so
            // <attr name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            s = s.replaceAll("(<attr\\s+name=\"android:[A-Za-z_0-9]+\")\\s+format=\"[^\"]*\"", "$1");
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z_0-9]+\")", "<attr $1");
            // Bare android: attrs and style items whose name is not in the framework set are
            // removed. Known names stay.
            s = removeUnknown(s, "<attr\\s+name=\"android:([A-Za-z_0-9]+)\"\\s*/>", fw);
            s = removeUnknown(s, "<item\\s+name=\"android:([A-Za-z_0-9]+)\"[^>]*>[^<]*</item>", fw);
        } else {
            // Turning "@id/x" into "@+id/x" makes aapt create an id that no file declares.
            if (name.startsWith("res/layout")) s = s.replace("\"@id/", "\"@+id/");
            s = removeUnknown(s, "\\s+android:([A-Za-z_0-9]+)=\"[^\"]*\"", fw);
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String removeUnknown(String s, String regex, Set<String> fw) {
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, fw.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- sources ----

    /** src/main/java and the stand-ins in stubs/ (but the server), less the paths listed in build/excluded.txt. */
    static void stageSources() throws IOException {
        List<String> excluded = new ArrayList<>();
        // Lines that are blank or start with '#' are ignored. An entry ending in '/' excludes a
        // whole folder, and any other entry excludes one exact relative path. Exclusions apply
        // only to src/main/java.
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Path staged = target.resolve("staged/java");
        Map<Path, Path> wanted = new TreeMap<>();
        List<Path> roots = new ArrayList<>();
        roots.add(base.resolve("src/main/java"));
        Path stubs = base.resolve("stubs");
        // Stub roots come after src/main/java in name order. Because put overwrites, the same
        // relative path in a later root replaces the earlier file.
        if (Files.isDirectory(stubs)) try (Stream<Path> s = Files.list(stubs)) {
            s.filter(p -> Files.isDirectory(p) && !p.getFileName().toString().equals("server")).sorted().forEach(roots::add);
        }
        for (Path root : roots) {
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    if (!(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                    boolean skip = root.endsWith("src/main/java") && excluded.stream()
                            .anyMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x));
                    if (!skip) wanted.put(staged.resolve(rel), f);
                }
            }
        }
        // Staged files that no root supplies any more are deleted, so a removed or newly excluded
        // source stops being compiled.
        if (Files.isDirectory(staged)) try (Stream<Path> s = Files.walk(staged)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!wanted.containsKey(f)) Files.delete(f);
        }
        for (Map.Entry<Path, Path> e : wanted.entrySet()) {
            byte[] data = Files.readAllBytes(e.getValue());
            // Identical files are left untouched and keep their modification times.
            if (Files.exists(e.getKey()) && Arrays.equals(data, Files.readAllBytes(e.getKey()))) continue;
            Files.createDirectories(e.getKey().getParent());
            Files.write(e.getKey(), data);
        }
    }

    // ---- resources ----

    static void resources() throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> libs = new ArrayList<>();
        // Only AAR folders with res count, and they are sorted so the -S order and the stamp stay
        // stable. Files.list throws if aars is absent.
        try (Stream<Path> s = Files.list(aars)) {
            s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().forEach(libs::add);
        }
        // run aapt only when an input changed
        String stamp = inputStamp(manifest, libs);
        Path stampFile = target.resolve("resources.stamp");
        // aapt reruns when the stamp is missing or differs, or when resources.ap_ is gone.
        if (!(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk))) {
            // Both outputs start empty, so R sources of libraries no longer present do not remain.
            deleteTree(gen);
            deleteTree(symbols);
            Files.createDirectories(gen);
            Files.createDirectories(symbols);
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifest.toString()));
            Path res = base.resolve("src/main/res");
            // The app's res comes first. With several -S folders aapt takes the first match, so
            // app resources win, and --auto-add-overlay lets later folders add new ones.
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
            for (Path lib : libs) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            Path assets = base.resolve("src/main/assets");
            if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
            cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                    "--output-text-symbols", symbols.toString()));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
            // Runs after aapt because it reads the R.txt that aapt just wrote.
            writeLibraryRs(gen, symbols.resolve("R.txt"), libs);
            Files.writeString(stampFile, stamp);
        }
        // Rewritten on every run, not only when aapt ran, because prepare deletes test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static String inputStamp(Path manifest, List<Path> libs) throws Exception {
        // Hashes each file's path and bytes, with roots in a fixed order and files sorted, so any
        // added, renamed or edited file changes the result. Missing roots add nothing.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> roots = new ArrayList<>(List.of(manifest, base.resolve("src/main/res"), base.resolve("src/main/assets")));
        roots.addAll(libs);
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /** Each library package gets an R with the symbols of its own R.txt, valued as in the app's R. */
    static void writeLibraryRs(Path gen, Path appSymbols, List<Path> libs) throws IOException {
        Map<String, String> values = new HashMap<>();   // "type name" -> "int ..." or "int[] ..." line
        for (String line : Files.readAllLines(appSymbols)) {
            // Splitting into at most four parts keeps a styleable array's "{ ... }" whole in t[3].
            // For example, "int id tab_text 0x7f0a0001" gives the key "id tab_text".
            String[] t = line.split(" ", 4);
            if (t.length == 4) values.put(t[1] + " " + t[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            // A library with no R.txt or manifest, or whose manifest names no package or the app's
            // package, gets no R.
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            // Libraries that share a package merge their keys, giving one R per package.
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.split(" ", 4);
                if (t.length == 4) keys.add(t[1] + " " + t[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                // Values come from the app's R.txt, so library code reads the ids that aapt
                // packaged. Keys missing there are dropped.
                String line = values.get(key);
                String type = key.split(" ")[0], name = key.split(" ")[1];
                if (line == null && key.equals("styleable ColorStateListItem_android_lStar")) {
                    // core reads this index on SDK >= 31; the API-29 framework has no android:lStar
                    line = values.get("styleable ColorStateListItem_lStar");
                }
                if (line == null) continue;
                String[] t = line.split(" ", 4);
                StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
                // int[] lines become array constants and all others become int constants, with
                // t[3] copied as the initializer.
                if (t[0].equals("int[]")) {
                    sb.append("    public static final int[] ").append(name).append(" = ").append(t[3]).append(";\n");
                } else {
                    sb.append("    public static final int ").append(name).append(" = ").append(t[3]).append(";\n");
                }
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // For example, package androidx.core is written to gen/androidx/core/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents. A missing path returns at once.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
