#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks each AAR that Maven copied to target/aars (target/aars-test): its classes.jar and libs/*.jar
   into target/classes (target/test-classes), its res, R.txt and manifest into target/aar/<name>.
2. Rewrites newer AAR resources into the forms that Debian's aapt 10 reads.
3. Links src/main/res and every AAR's res with aapt into target/resources.ap_, writes
   com.lormevio.app.R and one R class per library package, and the test_config.properties that
   Robolectric reads.
4. Copies the sources that the build compiles into target/src-main: src/main/java less the files named in
   tools/excluded-sources.txt (all of them with argument "true"), and stubs/android.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(TOP, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def unpack(aar_dir, classes_dir):
    names = []
    if not os.path.isdir(aar_dir):
        return names
    for f in sorted(os.listdir(aar_dir)):
        if not f.endswith(".aar"):
            continue
        name = f[:-4]
        out = os.path.join(T, "aar", name)
        names.append(name)
        if os.path.exists(os.path.join(out, ".done")) and os.path.isdir(classes_dir):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
            for e in z.namelist():
                if e.startswith("res/") or e in ("R.txt", "AndroidManifest.xml"):
                    z.extract(e, out)
                elif e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                    jar = z.extract(e, out)
                    with zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if not c.endswith("/") and not c.endswith("module-info.class"):
                                j.extract(c, classes_dir)
        if os.path.isdir(os.path.join(out, "res")):
            rewrite(os.path.join(out, "res"))
        open(os.path.join(out, ".done"), "w").close()
    return names


def rewrite(res):
    """aapt 10 links API-29 resources: rewrite the newer forms."""
    macros, fractions = {}, set()
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for d in sorted(os.listdir(res)):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            s = open(p, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
            fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', s))
    for d in sorted(os.listdir(res)):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            o = s
            for k, v in macros.items():
                s = s.replace("@macro/" + k, v)
            for k in fractions:
                s = re.sub(r"@dimen/%s\b" % re.escape(k), "@fraction/" + k, s)
            if d.startswith("values"):
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
                s = re.sub(r"<id name=", '<item type="id" name=', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
                s = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", s)
            else:
                s = s.replace('"@id/', '"@+id/')
                if "<aapt:attr" in s:
                    s = extract_inline(res, d, f, s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)


def extract_inline(res, d, f, s):
    """Moves each inline <aapt:attr name="x"> drawable into a file of its own."""
    n = [0]

    def repl(m):
        attr, body = m.group(1), m.group(2).strip()
        n[0] += 1
        name = "%s__%d" % (f[:-4], n[0])
        body = re.sub(r"^(<\w[\w:.-]*)", r'\1 xmlns:android="%s"' % ANDROID_NS, body, count=1)
        if "xmlns:aapt" in s and "<aapt:attr" in body:
            body = body.replace("<" + body.split()[0][1:], "<" + body.split()[0][1:] + ' xmlns:aapt="http://schemas.android.com/aapt"', 1)
        open(os.path.join(res, d, name + ".xml"), "w", encoding="utf-8").write(body)
        return ("__ATTR__%s=\"@%s/%s\"" % (attr, "drawable" if d.startswith("drawable") else d.split("-")[0], name))

    while "<aapt:attr" in s:
        t = re.sub(r'<aapt:attr name="([^"]+)">((?:(?!<aapt:attr).)*?)</aapt:attr>', repl, s, count=1, flags=re.S)
        if t == s:
            break
        s = t
    # turn the placeholders into attributes of the enclosing element
    while "__ATTR__" in s:
        i = s.index("__ATTR__")
        j = s.index('"', s.index('="', i) + 2) + 1
        a = s[i + 8:j]
        s = s[:i] + s[j:]
        k = s.rfind(">", 0, i)
        s = s[:k] + " " + a + s[k:] if s[k - 1] != "/" else s[:k - 1] + " " + a + s[k - 1:]
    return s


def lstar_package():
    d = os.path.join(T, "lstar")
    apk = os.path.join(d, "lstar.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    open(os.path.join(d, "res", "values", "values.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def read_rtxt(path):
    syms = []
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            syms.append((p[0], p[1], p[2], p[3].strip()))
    return syms


def write_r(pkg, syms, merged, out, final):
    by_type = {}
    for kind, typ, name, _ in syms:
        if (typ, name) in merged:
            by_type.setdefault(typ, {})[name] = (kind, merged[(typ, name)])
    mod = "public static final " if final else "public static "
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name, (kind, val) in sorted(by_type[typ].items()):
            if kind == "int[]":
                lines.append("    %sint[] %s = %s;" % (mod, name, val))
            else:
                lines.append("    %sint %s = %s;" % (mod, name, val))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def link(names, src_out):
    gen = os.path.join(T, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(TOP, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(TOP, "src/main/res")]
    for n in names:
        r = os.path.join(T, "aar", n, "res")
        if os.path.isdir(r) and os.listdir(r):
            cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-I", lstar_package(), "-J", gen, "-F", os.path.join(T, "resources.ap_"),
            "--output-text-symbols", gen]
    if os.path.isdir(os.path.join(TOP, "src/main/assets")):
        cmd += ["-A", os.path.join(TOP, "src/main/assets")]
    subprocess.run(cmd, check=True)
    shutil.copytree(os.path.join(gen, "com"), os.path.join(src_out, "com"), dirs_exist_ok=True)
    merged = {(typ, name): val for _, typ, name, val in read_rtxt(os.path.join(gen, "R.txt"))}
    packages = {}
    for n in names:
        rt = os.path.join(T, "aar", n, "R.txt")
        mf = os.path.join(T, "aar", n, "AndroidManifest.xml")
        if not os.path.exists(rt) or not os.path.exists(mf):
            continue
        pkg = ET.parse(mf).getroot().get("package")
        if pkg and pkg != "com.lormevio.app":
            packages.setdefault(pkg, []).extend(read_rtxt(rt))
    for pkg, syms in packages.items():
        write_r(pkg, syms, merged, src_out, False)


def copy_sources(whole):
    out = os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    if not whole:
        for line in open(os.path.join(TOP, "tools/excluded-sources.txt")):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    src = os.path.join(TOP, "src/main/java")
    for root in (src, os.path.join(TOP, "stubs/android")):
        for d, _, files in os.walk(root):
            for f in files:
                p = os.path.join(d, f)
                rel = os.path.relpath(p, root)
                if root == src and rel in excluded:
                    continue
                if f.endswith((".kt", ".java")):
                    q = os.path.join(out, rel)
                    os.makedirs(os.path.dirname(q), exist_ok=True)
                    shutil.copyfile(p, q)
    return out


def main():
    whole = len(sys.argv) > 1 and sys.argv[1] == "true"
    names = unpack(os.path.join(T, "aars"), os.path.join(T, "classes"))
    unpack(os.path.join(T, "aars-test"), os.path.join(T, "test-classes"))
    out = copy_sources(whole)
    link(names, out)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.join(TOP, "src/main/AndroidManifest.xml"))
        fh.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        fh.write("android_custom_package=com.lormevio.app\n")


if __name__ == "__main__":
    main()
