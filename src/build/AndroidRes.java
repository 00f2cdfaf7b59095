import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper run by exec-maven-plugin with the JDK's single-file launcher (java AndroidRes.java k=v ...).
 * Unpacks every AAR that maven-dependency-plugin copied (the whole transitive set), puts their classes
 * on the class path (by extracting classes.jar and libs/*.jar into the compile output directory),
 * rewrites the few aapt2-only constructs of modern AAR resources so that aapt v1 accepts them,
 * runs aapt v1 once to produce R.java for the app package and every library package, plus the
 * resource apk (.ap_), and writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidRes {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(opt.get("work"));
    List<Path> aarDirs = new ArrayList<>();
    // main AARs: classes to target/classes; test AARs: classes to target/test-classes
    Path repo = Paths.get(opt.get("repo")).toAbsolutePath();
    aarDirs.addAll(unpackAll(Paths.get(opt.get("aars")), repo, work, Paths.get(opt.get("classes"))));
    if (opt.containsKey("testAars"))
      for (Path d : unpackAll(Paths.get(opt.get("testAars")), repo, work, Paths.get(opt.get("testClasses"))))
        if (!aarDirs.contains(d)) aarDirs.add(d);   // an AAR of both sets is linked once

    // library packages (for --extra-packages) from each AAR's manifest
    TreeSet<String> pkgs = new TreeSet<>();
    Pattern pkgP = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    for (Path d : aarDirs) {
      Path m = d.resolve("AndroidManifest.xml");
      if (Files.exists(m)) { Matcher mm = pkgP.matcher(Files.readString(m)); if (mm.find()) pkgs.add(mm.group(1)); }
    }
    for (String extra : opt.getOrDefault("extraPackages", "").split("[:,]")) if (!extra.isBlank()) pkgs.add(extra.trim());

    // fix resources for aapt v1
    List<Path> resDirs = new ArrayList<>();
    for (Path d : aarDirs) { Path r = d.resolve("res"); if (Files.isDirectory(r)) { fixRes(r); resDirs.add(r); } }

    // a small manifest merge: <application> children and permissions of the libraries join the app's manifest
    Path merged = Paths.get(opt.get("mergedManifest"));
    mergeManifests(Paths.get(opt.get("manifest")), aarDirs, merged);

    // aapt v1: one R.txt (text symbols) + the resource apk; R classes are written below from R.txt
    Path gen = Paths.get(opt.get("gen"));
    Path apk = Paths.get(opt.get("apk"));
    Path tmpR = apk.getParent().resolve("aapt-r");
    deleteTree(tmpR); Files.createDirectories(tmpR);
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-J", tmpR.toString(), "-M", merged.toString(), "-I", opt.get("androidJar"), "-F", apk.toString(),
        "--output-text-symbols", apk.getParent().toString()));
    cmd.add("-S"); cmd.add(opt.get("res"));          // app first: highest priority
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    String assets = opt.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt v1 prints harmless "ResourceType W" lines; keep the rest, short
    String shown = out.lines().filter(l -> !l.contains("ResourceType W") && !l.isBlank()).limit(60).collect(Collectors.joining("\n"));
    if (!shown.isEmpty()) System.out.println("[aapt] " + shown.replace("\n", "\n[aapt] "));
    if (rc != 0) throw new RuntimeException("aapt failed, rc=" + rc + "\n" + String.join(" ", cmd));
    String appPkg; { Matcher mm = pkgP.matcher(Files.readString(Paths.get(opt.get("manifest")))); mm.find(); appPkg = mm.group(1); }
    pkgs.remove(appPkg);
    Files.createDirectories(gen);
    writeRClasses(apk.getParent().resolve("R.txt"), gen, appPkg, pkgs);

    // Robolectric 4.18.1 reads android_merged_manifest, android_resource_apk, android_custom_package
    Path cfg = Paths.get(opt.get("testConfig"));
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    StringWriter sw = new StringWriter();
    props.store(sw, null);
    // Properties.store writes a date comment first: drop it, so an unchanged file stays unchanged
    writeIfChanged(cfg, sw.toString().lines().filter(l -> !l.startsWith("#")).sorted().collect(Collectors.joining("\n", "", "\n")));
    System.out.println("[android-res] " + aarDirs.size() + " AARs, " + resDirs.size() + " with res, R for "
        + (pkgs.size() + 1) + " packages, " + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * App R: every symbol of R.txt, final int constants (switch/case works), nested classes left non-final.
   * Library R (androidx.appcompat.R, ...): empty nested classes that extend the app's, so the
   * getstatic androidx/appcompat/R$attr.x in the AAR bytecode resolves through the superclass
   * (JVM field resolution looks in superclasses) - one copy of the ids instead of 50.
   */
  static void writeRClasses(Path rTxt, Path gen, String appPkg, Collection<String> libPkgs) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      if (line.isBlank()) continue;
      String[] f = line.split(" ", 4);           // int|int[] TYPE NAME VALUE
      StringBuilder b = types.computeIfAbsent(f[1], k -> new StringBuilder());
      if (f[0].equals("int[]")) b.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
      else b.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
    }
    StringBuilder app = new StringBuilder("package " + appPkg + ";\n\n/** Generated from aapt's R.txt by AndroidRes.java. */\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      app.append("  public static class ").append(t.getKey()).append(" {\n    protected ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    app.append("}\n");
    write(gen, appPkg, app.toString());
    for (String lib : libPkgs) {
      StringBuilder b = new StringBuilder("package " + lib + ";\n\n/** Generated by AndroidRes.java: the ids live in " + appPkg + ".R. */\npublic final class R {\n  private R() {}\n");
      for (String t : types.keySet())
        b.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      b.append("}\n");
      write(gen, lib, b.toString());
    }
    // drop R.java of packages that left the build (an AAR removed, a profile switched off)
    Set<Path> keep = new HashSet<>();
    keep.add(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    for (String lib : libPkgs) keep.add(gen.resolve(lib.replace('.', '/')).resolve("R.java"));
    try (Stream<Path> st = Files.walk(gen)) {
      for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
    }
  }

  static void write(Path gen, String pkg, String src) throws IOException {
    writeIfChanged(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), src);
  }

  /** Keeps the time stamp of an unchanged file, so the compilers see nothing stale. */
  static void writeIfChanged(Path f, String content) throws IOException {
    if (Files.exists(f) && Files.readString(f).equals(content)) return;
    Files.createDirectories(f.getParent());
    Files.writeString(f, content);
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /**
   * Not AGP's merger: adds each library's application children (provider, meta-data, activity, service, receiver)
   * and its permission / uses-permission elements when the app lacks one of that name; meta-data under a provider
   * of the same name (androidx.startup's InitializationProvider) are merged; ${applicationId} and ".Name" are resolved.
   */
  static void mergeManifests(Path appManifest, List<Path> libs, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String appPkg = root.getAttribute("package");
    Element application = first(root, "application");
    for (Path lib : libs) {
      Path m = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Element lroot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      String libPkg = lroot.getAttribute("package");
      for (Element e : children(lroot))
        if (Set.of("permission", "uses-permission").contains(e.getLocalName()) && !hasNamed(root, e))
          root.insertBefore(imported(app, e, appPkg, libPkg), application);
      Element lapp = first(lroot, "application");
      if (lapp == null) continue;
      for (Element e : children(lapp)) {
        Element existing = named(application, e);
        if (existing == null) { application.appendChild(imported(app, e, appPkg, libPkg)); continue; }
        for (Element sub : children(e)) if (named(existing, sub) == null) existing.appendChild(imported(app, sub, appPkg, libPkg));
      }
    }
    stripBlankText(root);
    Files.createDirectories(out.getParent());
    StringWriter w = new StringWriter();
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    t.transform(new DOMSource(app), new StreamResult(w));
    writeIfChanged(out, w.toString());
  }

  static void stripBlankText(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
      else stripBlankText(c);
      c = next;
    }
  }

  static Element imported(Document app, Element e, String appPkg, String libPkg) {
    Element c = (Element) app.importNode(e, true);
    fixAttrs(c, appPkg, libPkg);
    return c;
  }

  static void fixAttrs(Element e, String appPkg, String libPkg) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
      String v = a.getValue().replace("${applicationId}", appPkg);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && "name".equals(a.getLocalName()) && v.startsWith(".")) v = libPkg + v;
      a.setValue(v);
    }
    for (Element c : children(e)) fixAttrs(c, appPkg, libPkg);
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static Element first(Element e, String tag) {
    for (Element c : children(e)) if (tag.equals(c.getLocalName())) return c;
    return null;
  }

  static Element named(Element parent, Element like) {
    String name = like.getAttributeNS(ANDROID_NS, "name");
    for (Element c : children(parent))
      if (c.getLocalName().equals(like.getLocalName()) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) return c;
    return null;
  }

  static boolean hasNamed(Element parent, Element like) { return named(parent, like) != null; }

  /** Unzips each *.aar of dir into work/NAME and extracts classes.jar + libs/*.jar into classesOut. */
  /**
   * listFile: the class path that maven-dependency-plugin's build-classpath wrote for includeTypes=aar (the exact,
   * transitive AAR set of this build, in the local repository). Each AAR is unzipped to work/GROUP.ARTIFACT-VERSION and
   * its classes.jar + libs/*.jar are extracted into classesOut. When the set differs from the last run, classesOut
   * is emptied first so that classes of a dropped AAR do not linger (the compilers then rebuild everything).
   */
  static List<Path> unpackAll(Path listFile, Path repo, Path work, Path classesOut) throws IOException {
    List<Path> result = new ArrayList<>();
    if (!Files.exists(listFile)) return result;
    String cp = Files.readString(listFile).trim();
    List<Path> aars = cp.isEmpty() ? List.of() : Arrays.stream(cp.split(File.pathSeparator)).map(Paths::get).sorted().collect(Collectors.toList());
    Path record = classesOut.resolve(".aar-set");
    String set = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
    boolean sameSet = Files.exists(record) && Files.readString(record).equals(set);
    if (!sameSet) deleteTree(classesOut);
    Files.createDirectories(classesOut);
    for (Path aar : aars) {
      Path rel = repo.relativize(aar);   // group/path/artifact/version/artifact-version.aar
      String group = rel.getParent().getParent().getParent().toString().replace(File.separatorChar, '.');
      Path d = work.resolve(group + "." + aar.getFileName().toString().replaceAll("\\.aar$", ""));
      result.add(d);
      Path marker = d.resolve(".unpacked");
      // same set and this AAR already unpacked: skip, so that class files keep their time stamps
      if (sameSet && Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      deleteTree(d);
      unzip(aar, d, e -> true);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars) unzip(j, classesOut, e -> !e.equals("META-INF/MANIFEST.MF") && !e.startsWith("META-INF/versions/"));
      Files.writeString(marker, "");
    }
    Files.writeString(record, set);
    return result;
  }

  interface EntryFilter { boolean keep(String name); }

  static void unzip(Path zip, Path dest, EntryFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.keep(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern PLAIN_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

  /** Rewrites aapt2-only constructs: <id>, <macro> (inlined), android: attrs with a format, repeated attrs in a styleable, forward @id refs, <dimen>30%</dimen>, a <dimen> without a unit. */
  static void fixRes(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path x : xmls) text.put(x, Files.readString(x));
    for (Map.Entry<Path, String> e : text.entrySet()) {
      if (!e.getKey().getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(e.getValue());
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String s = e.getValue(), o = s;
      if (e.getKey().getParent().getFileName().toString().startsWith("values")) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        s = PLAIN_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
        s = fixStyleables(s);
      }
      else {
        // aapt2 accepts @id/x before the @+id/x that defines it later in the same file; aapt v1 does not
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (!macros.isEmpty() && s.contains("@macro/")) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
          Matcher m = MACRO_REF.matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          m.appendTail(sb);
          s = sb.toString();
        }
      }
      if (!s.equals(o)) Files.writeString(e.getKey(), s);
    }
  }

  static String fixStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String body = m.group(2);
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR.matcher(body);
      StringBuilder nb = new StringBuilder();
      while (a.find()) {
        String name = a.group(1), rep = a.group();
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:")) rep = "<attr name=\"" + name + "\"/>";
        a.appendReplacement(nb, Matcher.quoteReplacement(rep));
      }
      a.appendTail(nb);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + nb + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
