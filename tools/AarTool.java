/*
 * Turns a directory of AAR archives into inputs for a plain Maven build, and the mode word in
 * args[0] picks what is produced. The classes mode unpacks the jars nested in each AAR into one
 * class directory. It writes a stamp file so that an unchanged set of AARs is skipped. The
 * resources mode first gets the framework's resource names from a cached aapt dump and may build a
 * supplement APK of newer attrs. It then unpacks each AAR's res/ and rewrites it through
 * filterRes, adds an ids file, runs one aapt package over everything, and writes the Robolectric
 * properties that point at the resulting APK.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for an Android app under plain Maven, run as a single-file Java program
 * (java tools/AarTool.java ...), JDK only, so it works the same on x86_64 and arm64.
 *
 *   classes   --aars DIR --out DIR
 *       extract classes.jar and libs/*.jar of every *.aar under --aars into --out (a class directory)
 *   resources --aars DIR --res DIR --manifest FILE --framework APK --work DIR --gen DIR
 *             --test-config DIR [--assets DIR] [--extra-packages p1,p2,...] [--skip-packages p1,p2,...] [--aapt aapt]
 *       unpack res/ + AndroidManifest.xml of every AAR, filter what aapt v1 + API 29 framework
 *       cannot link, run aapt package once for app + all AAR res, generate R.java for the app
 *       package, every AAR package and the given extra packages (none for the skipped packages, whose R.java
 *       is already in the source), and write
 *       com/android/tools/test_config.properties for Robolectric.
 */
public class AarTool {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Options after the mode word are read as flag/value pairs with a leading -- removed, so
    // "--aars lib" becomes aars=lib. A trailing flag with no value is ignored, and a repeated flag
    // keeps its last value.
    for (int i = 1; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    switch (args[0]) {
      case "classes" -> classes(Path.of(o.get("aars")), Path.of(o.get("out")));
      case "resources" -> resources(o);
      default -> throw new IllegalArgumentException(args[0]);
    }
  }

  /**
   * Returns every *.aar under dir at any depth. The list is sorted so that the stamp text and the
   * aapt -S order stay the same between runs. A directory that does not exist gives an empty list.
   */
  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  // ---------------------------------------------------------------- classes
  static void classes(Path aarDir, Path out) throws IOException {
    Files.createDirectories(out);
    Path stamp = out.resolve("META-INF/aar-classes.list");
    List<Path> aars = aars(aarDir);
    String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
    // The stamp holds the newline-joined AAR paths from the last completed run. Only the path list
    // is compared, not the file contents, so an AAR replaced under the same path is not extracted
    // again.
    if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return; // up to date
    int n = 0;
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          // Only the top-level classes.jar and jars under libs/ are exploded. Every other entry,
          // including res/, is left to the resources mode.
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
              n += explode(jar, out);
            }
          }
        }
      }
    }
    // The stamp is written last, so a run that fails partway leaves the old stamp or none, and the
    // next run extracts again.
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, list);
    System.out.println("[aar] " + aars.size() + " AARs -> " + n + " files in " + out);
  }

  /**
   * Copies each entry of one nested jar into out and returns the number of files written. A later
   * jar overwrites an earlier one at the same path, so the sorted AAR order decides which copy
   * remains.
   */
  static int explode(ZipInputStream jar, Path out) throws IOException {
    int n = 0;
    for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
      String name = je.getName();
      // The jar manifest, signature files, multi-release META-INF/versions/ trees and
      // module-info.class are kept out of the merged class directory.
      if (je.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
          || name.startsWith("META-INF/versions/") || name.equals("module-info.class")) continue;
      Path t = out.resolve(name).normalize();
      // After normalizing, an entry such as ../x that would resolve outside out fails this check
      // and is skipped.
      if (!t.startsWith(out)) continue;
      Files.createDirectories(t.getParent());
      Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- resources
  static void resources(Map<String, String> o) throws Exception {
    Path aarDir = Path.of(o.get("aars"));
    Path appRes = Path.of(o.get("res"));
    Path manifest = Path.of(o.get("manifest"));
    Path framework = Path.of(o.get("framework"));
    Path work = Path.of(o.get("work"));
    Path gen = Path.of(o.get("gen"));
    Path testConfig = Path.of(o.get("test-config"));
    String aapt = o.getOrDefault("aapt", "aapt");
    Set<String> extra = new TreeSet<>();
    // Splits on commas or whitespace, so "a.b, c.d" gives {a.b, c.d}. The TreeSet keeps the
    // packages sorted and without duplicates.
    for (String p : o.getOrDefault("extra-packages", "").split("[,\\s]+")) if (!p.isBlank()) extra.add(p.trim());

    // Holds "type/name" strings, with private framework resources under a type ending in -private,
    // for example attr-private/foo.
    Set<String> fwPublic = frameworkPublic(aapt, framework, work);
    // attrs of the newer framework (android-all, API 35) that the API 29 framework-res lacks, with their
    // real ids: aapt links against them (second -I), so declare-styleables keep e.g. android:lStar and
    // R.styleable.ColorStateListItem_android_lStar exists (androidx.core reads it).
    Map<String, Integer> newAttrs = new TreeMap<>();
    // This option is optional. Without it, newAttrs stays empty and aapt gets no second -I.
    if (o.containsKey("android-jar")) {
      // The null parent loader makes android.R$attr come only from the given jar. getInt(null)
      // reads each static field.
      try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Path.of(o.get("android-jar")).toUri().toURL()}, null)) {
        for (java.lang.reflect.Field f : cl.loadClass("android.R$attr").getFields()) {
          int id = f.getInt(null);
          // only the attr type (0x01); skip names API 29 has as private attrs (their ids differ)
          if ((id >>> 16) == 0x0101 && !fwPublic.contains("attr/" + f.getName())
              && !fwPublic.contains("attr-private/" + f.getName())) newAttrs.put(f.getName(), id);
        }
      }
    }
    Path supplement = null;
    if (!newAttrs.isEmpty()) supplement = frameworkSupplement(aapt, framework, work.resolve("framework-supplement"), newAttrs);
    // filterRes checks declare-styleable <attr> entries against this wider set but checks style
    // items against fwPublic alone. An attr defined only by the supplement therefore stays in
    // styleables but is still dropped from styles.
    Set<String> styleableAttrs = new HashSet<>(fwPublic);
    newAttrs.keySet().forEach(a -> styleableAttrs.add("attr/" + a));

    // 1. unpack + filter every AAR's res/
    Path aarRes = work.resolve("aar-res");
    // The unpack area is wiped on every run, so an AAR removed since the last run leaves no res/
    // behind.
    deleteTree(aarRes);
    List<Path> resDirs = new ArrayList<>();
    int removed = 0;
    for (Path aar : aars(aarDir)) {
      Path rel = aarDir.relativize(aar);
      // The directory is named after the AAR's parent path relative to --aars, with separators
      // turned into underscores, so g/a/1.0/a-1.0.aar gives g_a_1.0. An AAR lying directly in
      // --aars uses its file name instead.
      String id = (rel.getParent() != null ? rel.getParent() : rel.getFileName()).toString().replace(File.separatorChar, '_');
      Path dst = aarRes.resolve(id);
      boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (e.isDirectory()) continue;
          if (name.equals("AndroidManifest.xml")) {
            // Each library's package joins extra, so aapt also writes an R.java for it.
            String pkg = manifestPackage(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
            if (pkg != null) extra.add(pkg);
          } else if (name.startsWith("res/")) {
            Path t = dst.resolve(name);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
            hasRes = true;
          }
        }
      }
      // An AAR without res/ entries adds only its package name and no -S directory.
      if (hasRes) {
        removed += filterRes(dst.resolve("res"), fwPublic, styleableAttrs);
        resDirs.add(dst.resolve("res"));
      }
    }
    System.out.println("[res] " + resDirs.size() + " AARs with res/, " + removed + " items/files dropped by the API 29 filter");

    // aapt v1 cannot resolve @id/x forward references (aapt2 can): declare every id used anywhere
    Set<String> ids = new TreeSet<>();
    // Matches both @id/x and @+id/x and captures the name, which may contain dots.
    Pattern idRef = Pattern.compile("@\\+?id/([\\w.]+)");
    for (Path r : concat(List.of(appRes), resDirs)) {
      try (Stream<Path> st = Files.walk(r)) {
        for (Path f : st.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = idRef.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    Path idsRes = work.resolve("ids-res/res");
    Files.createDirectories(idsRes.resolve("values"));
    // The TreeSet gives one sorted item per id, and each name is inserted as it was matched.
    Files.writeString(idsRes.resolve("values/ids.xml"), "<resources>\n" + ids.stream()
        .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    resDirs.add(idsRes);

    // 2. aapt package: app res first (highest priority), then the AARs
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    Files.deleteIfExists(apk);
    String appPkg = manifestPackage(Files.readString(manifest));
    // The app package is removed because -M already makes aapt generate its R.java. The
    // skip-packages are removed after all library packages were collected, so a skip always takes
    // effect.
    extra.remove(appPkg);
    for (String p : o.getOrDefault("skip-packages", "").split("[,\\s]+")) extra.remove(p.trim());
    // -m creates package directories under -J. --auto-add-overlay accepts resources defined only
    // in later -S directories. --output-text-symbols writes R.txt into work.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (supplement != null) { cmd.add("-I"); cmd.add(supplement.toString()); }
    if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    // aapt takes the extra packages as one colon-separated list.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    cmd.add("-S"); cmd.add(appRes.toString());
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    // The command is saved with shell line continuations so that it can be rerun by hand. The
    // failure message points to this file.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output, with stderr merged in, is read to the end before waitFor, so a full pipe cannot
    // block aapt.
    String outp = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(outp);
      throw new IllegalStateException("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));
    }
    // Output from a successful run, such as warnings, is kept in the work directory only when it
    // is not blank.
    if (!outp.isBlank()) Files.writeString(work.resolve("aapt-output.txt"), outp);
    System.out.println("[res] " + apk + ", R.java for " + appPkg + " + " + extra.size() + " library packages");

    // 3. Robolectric's view of the build (what AGP writes for includeAndroidResources = true)
    Path props = testConfig.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    // Absolute paths keep the properties valid from any working directory. The given manifest is
    // used as the merged manifest without change.
    Files.writeString(props,
        "android_resource_apk=" + apk.toAbsolutePath() + "\n" +
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n" +
        "android_custom_package=" + appPkg + "\n");
  }

  /** A tiny resource APK of package "android" defining the given attrs at their real ids. */
  static Path frameworkSupplement(String aapt, Path framework, Path dir, Map<String, Integer> attrs) throws Exception {
    // Each attr is given a broad format and pinned by a <public> entry to its id from android.jar.
    // toHexString drops leading zeros, so 0x010104e5 is written as 0x10104e5.
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    StringBuilder b = new StringBuilder("<resources>\n");
    attrs.forEach((n, id) -> b.append("  <attr name=\"").append(n)
        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n")
        .append("  <public type=\"attr\" name=\"").append(n).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n"));
    Files.writeString(dir.resolve("res/values/attrs.xml"), b.append("</resources>\n").toString());
    Path apk = dir.resolve("framework-supplement.apk");
    Process p = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-I", framework.toString(), "-F", apk.toString()).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    // Output is shown only on failure, inside the exception message.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt (framework supplement) failed:\n" + out);
    System.out.println("[res] framework supplement: " + attrs.size() + " attrs newer than API 29 -> " + apk);
    return apk;
  }

  static String manifestPackage(String xml) {
    // Returns the package attribute of the <manifest> start tag, or null when there is none. For
    // example, package="com.x" gives com.x.
    Matcher m = Pattern.compile("<manifest[^>]*\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  /** Names "type/name" of the framework's resources (public and private) as aapt v1 sees them. */
  static Set<String> frameworkPublic(String aapt, Path framework, Path work) throws Exception {
    Files.createDirectories(work);
    Path cache = work.resolve("framework-resources.txt");
    // Once the cache file exists, it is read instead of running aapt, whichever framework is
    // passed. Deleting it forces a new dump.
    if (!Files.exists(cache)) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      // A line containing "android:attr/foo" gives attr/foo. A leading ^, as in ^attr-private/bar,
      // is dropped, giving attr-private/bar.
      Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:\\^?([\\w-]+)/([\\w.]+)");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String line; (line = r.readLine()) != null; ) {
          Matcher m = pat.matcher(line);
          if (m.find()) names.add(m.group(1) + "/" + m.group(2));
        }
      }
      int rc = p.waitFor();
      if (rc != 0) throw new IllegalStateException("aapt dump resources failed (" + rc + ") for " + framework);
      // The cache is written only after aapt succeeded, so a failed dump leaves no cache.
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /**
   * Matches an API qualifier that ends a segment, so values-night-v31 gives 31. The lookahead
   * keeps a number from running into later text.
   */
  static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(?:-|$)");
  /**
   * Group 1 is null when the reference has no type, as in ?android:colorAccent.
   */
  static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

  /**
   * Make an AAR's res/ linkable by aapt v1 against the API 29 framework:
   *  - drop resource directories qualified for API > 29 (-v30, -v31 ...): they exist to use newer
   *    framework attributes; at run time the base directory is used instead;
   *  - in values files, drop &lt;item name="android:X"&gt; of styles and &lt;attr name="android:X"/&gt;
   *    of declare-styleables when X is not an attr of the API 29 framework (e.g. android:lStar),
   *    and any item whose value references a missing android resource.
   * Returns the number of dropped files + XML elements.
   */
  static int filterRes(Path res, Set<String> fw, Set<String> styleableAttrs) throws IOException {
    int n = 0;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        Matcher m = QUALIFIER_V.matcher(d.getFileName().toString());
        // Only top-level directories qualified above 29 are deleted, and each one adds one to the
        // result.
        if (m.find() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); n++; }
      }
    }
    List<Path> valueFiles;
    try (Stream<Path> s = Files.walk(res)) {
      // Files are chosen by their parent directory name, so values-de/strings.xml is included and
      // layout/values.xml is not. The walk runs after the deletions above.
      valueFiles = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    // <item name="android:foo">...</item>, <item name="android:foo"/>, <attr name="android:foo"/> / <attr ...>...</attr>
    Pattern el = Pattern.compile("<(item|attr)\\s+[^>]*?name\\s*=\\s*\"android:([\\w.]+)\"[^>]*?(?:/>|>.*?</\\1>)", Pattern.DOTALL);
    Pattern anyItem = Pattern.compile("<item\\b[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    // aapt2-only syntax that aapt v1 rejects: <macro> (material), <id name=".."/> short form,
    // duplicate <attr> inside one declare-styleable (constraintlayout)
    Map<String, String> macros = new HashMap<>();
    // Macros from all value files of this AAR share one map, and a later definition of a name
    // overwrites an earlier one.
    Pattern macro = Pattern.compile("<macro\\s+name=\"([\\w.]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (Path f : valueFiles) {
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    if (!macros.isEmpty()) {
      List<Path> all;
      try (Stream<Path> st = Files.walk(res)) { all = st.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : all) {
        String s = Files.readString(f), s0 = s;
        s = macro.matcher(s).replaceAll("");
        // Up to five passes expand macros that refer to other macros. An unknown name is left as
        // it is, and that may leave @macro/ in the text after the five passes.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
          s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
        }
        if (!s.equals(s0)) Files.writeString(f, s);
      }
    }
    for (Path f : valueFiles) {
      String s = Files.readString(f), s0 = s;
      // <attr format="dimension" name="android:translationX"/>: aapt v1 refuses to redefine a framework attr
      s = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"(?=[^>]*name=\"android:)").matcher(s).replaceAll("$1");
      s = Pattern.compile("(<attr\\s[^>]*?name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"").matcher(s).replaceAll("$1");
      // <dimen name="x">30%</dimen>: aapt v1 wants fractions as typed items
      s = Pattern.compile("<dimen\\s+name=\"([\\w.]+)\"\\s*>\\s*(-?[\\d.]+%p?)\\s*</dimen>").matcher(s)
          .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      s = s.replaceAll("<id\\s+name=\"([\\w.]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id\\s+name=\"([\\w.]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // Within each declare-styleable, only the first <attr> of a name is kept, and later
      // duplicates become empty text. Text outside the styleables is copied through by appendTail.
      Matcher ds = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(s);
      StringBuilder sb = new StringBuilder();
      while (ds.find()) {
        Set<String> seen = new HashSet<>();
        Matcher at = Pattern.compile("<attr\\s+[^>]*?name=\"([\\w.:]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL).matcher(ds.group(2));
        StringBuilder body = new StringBuilder();
        while (at.find()) at.appendReplacement(body, seen.add(at.group(1)) ? Matcher.quoteReplacement(at.group()) : "");
        at.appendTail(body);
        // quoteReplacement keeps any $ or \ in the rebuilt styleable from being read as group
        // references.
        ds.appendReplacement(sb, Matcher.quoteReplacement(ds.group(1) + body + ds.group(3)));
      }
      ds.appendTail(sb);
      s = sb.toString();
      if (!s.equals(s0)) Files.writeString(f, s);
    }
    // This pass reads the files as the previous pass left them. Each matched android: element is
    // checked against the set chosen by its kind, and the text between kept matches is copied.
    for (Path f : valueFiles) {
      String s = Files.readString(f);
      StringBuilder b = new StringBuilder();
      Matcher m = el.matcher(s);
      int last = 0, dropped = 0;
      while (m.find()) {
        if (!(m.group(1).equals("attr") ? styleableAttrs : fw).contains("attr/" + m.group(2))) {
          b.append(s, last, m.start());
          last = m.end();
          dropped++;
        }
      }
      b.append(s.substring(last));
      s = b.toString();
      // items whose value references a framework resource that API 29 does not have
      b = new StringBuilder();
      m = anyItem.matcher(s);
      last = 0;
      while (m.find()) {
        // This second scan runs over text already trimmed by the first. Any item with at least one
        // unresolved android reference is removed whole.
        if (missingRef(m.group(), fw)) {
          b.append(s, last, m.start());
          last = m.end();
          dropped++;
        }
      }
      b.append(s.substring(last));
      // The file is rewritten only when something was dropped. The returned count mixes deleted
      // directories and removed elements.
      if (dropped > 0) { Files.writeString(f, b.toString()); n += dropped; }
    }
    return n;
  }

  static boolean missingRef(String xml, Set<String> fw) {
    Matcher r = ANDROID_REF.matcher(xml);
    while (r.find()) {
      String type = r.group(1) == null ? "attr" : r.group(1);
      if (xml.charAt(r.start()) == '?' && r.group(1) == null) type = "attr";
      if (!fw.contains(type + "/" + r.group(2))) return true;
    }
    return false;
  }

  /**
   * Returns a new list, and neither argument is changed.
   */
  static List<Path> concat(List<Path> a, List<Path> b) {
    List<Path> r = new ArrayList<>(a);
    r.addAll(b);
    return r;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order puts children before their parents, so each directory is already empty
      // when it is deleted. A missing path does nothing.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
