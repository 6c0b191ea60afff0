#!/usr/bin/env python3
"""Prepares everything Maven cannot do for an Android build, into build/:

1. copies the AARs named in tools/aars.xml from Maven Central and unpacks each one's classes.jar,
   libs/*.jar, AndroidManifest.xml and res/ into build/aar/<artifact>-<version>/;
2. rewrites a copy of each res/ folder (and of src/main/res) into a form Debian's aapt 1 accepts
   (see fix_res), then runs aapt against framework-res.apk (API 29): it writes the R classes of the
   app, of com.oblalin.aurora.commons, of sdk.pendo.io and of every library into build/gen, and the
   compiled resources, src/main/assets and the manifest into build/app.ap_ for Robolectric;
3. puts back into the generated styleables the android: attributes that framework-res 29 lacks
   (the libraries read them by index, e.g. ColorStateListItem_android_lStar), with their ids from
   android-all;
4. lays the build set (buildset.txt) out as links in build/src, the compilers' source root;
5. writes build/test-config/com/android/tools/test_config.properties for Robolectric.

Usage: python3 tools/prepare.py [--no-res] [--no-src]
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, "build")
AAR_FILES = os.path.join(BUILD, "aar-files")
AAR = os.path.join(BUILD, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.oblalin.aurora.commons", "sdk.pendo.io"]
TEST_ONLY = ("monitor-", "espresso-")  # Robolectric's own AARs: on the test class path, not in the app


def run(cmd, **kw):
    print("+ " + " ".join(cmd[:8]) + (" ..." if len(cmd) > 8 else ""), flush=True)
    subprocess.run(cmd, check=True, **kw)


def fetch_aars():
    wanted = re.findall(r"<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar", open(os.path.join(ROOT, "tools", "aars.xml")).read())
    if any(not os.path.exists(os.path.join(AAR_FILES, "%s-%s.aar" % w)) for w in wanted):
        run(["mvn", "-q", "-B", "-f", os.path.join(ROOT, "tools", "aars.xml"),
             "dependency:copy-dependencies", "-DoutputDirectory=" + AAR_FILES])
    libs = []
    for aar in sorted(glob.glob(os.path.join(AAR_FILES, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AAR, name)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                for member in z.namelist():
                    if member in ("classes.jar", "AndroidManifest.xml", "R.txt") or \
                            member.startswith("res/") or (member.startswith("libs/") and member.endswith(".jar")):
                        z.extract(member, dest)
            if not os.path.exists(os.path.join(dest, "classes.jar")):
                zipfile.ZipFile(os.path.join(dest, "classes.jar"), "w").close()
            open(stamp, "w").close()
        libs.append(dest)
    return libs


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+)", out))


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_res(src, dest, known, macros):
    """Copies res folder src to dest in a form aapt 1 with framework-res 29 accepts: <macro>s inlined,
    <id> written as <item type="id">, percent <dimen>s as fractions, folders of API 30 and above left out,
    "@id/ as "@+id/ in layouts, and android: attributes that framework-res lacks dropped."""
    dropped = set()

    def unknown_android(m):
        if m.group(1) in known:
            return m.group(0)
        dropped.add(m.group(1))
        return ""

    for folder in sorted(os.listdir(src)):
        if qualifier_too_new(folder) or not os.path.isdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            target = os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>", "", text)
            text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>",
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:\w+)\"", r'<attr name="\1"', text)
            # declare-styleable entries and style items naming a framework attribute API 29 lacks
            text = re.sub(r"<attr\s+name=\"android:(\w+)\"[^>]*/>", unknown_android, text)
            text = re.sub(r"<attr\s+name=\"android:(\w+)\"[^>]*>.*?</attr>", unknown_android, text, flags=re.S)
            text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>", unknown_android, text)
            text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*/>", unknown_android, text)
            if not folder.startswith("values"):
                text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                              lambda m: m.group(0) if m.group(1) in known else unknown_android(m), text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(target, "w", encoding="utf-8").write(text)
    return dropped


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>",
                                          open(path, encoding="utf-8").read()):
                macros[name] = value.strip()
    return macros


def android_attr_ids(names):
    """Ids of android.R.attr fields, read from android-all on the Maven class path."""
    if not names:
        return {}
    pattern = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar")
    if not glob.glob(pattern):
        run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
             "-Dartifact=org.robolectric:android-all:15-robolectric-14663667-2"])
    jar = glob.glob(pattern)
    src = os.path.join(BUILD, "AttrIds.java")
    with open(src, "w") as f:
        f.write("public class AttrIds { public static void main(String[] a) throws Exception {\n"
                " Class<?> c = Class.forName(\"android.R$attr\");\n"
                " for (String n : a) { try { System.out.println(n + \" \" + c.getField(n).getInt(null)); }"
                " catch (NoSuchFieldException e) { } } } }\n")
    out = subprocess.run(["java", "-cp", jar[0], src] + sorted(names), capture_output=True, text=True).stdout
    return {n: int(v) for n, v in (l.split() for l in out.splitlines())}


def restore_styleables(gen, r_txts, ids):
    """Puts the dropped android: attributes back into each styleable the libraries declare with them,
    in sorted place, and renumbers that styleable's indexes in every generated R.java."""
    wanted = {}
    for txt in r_txts:
        for line in open(txt, encoding="utf-8"):
            m = re.match(r"int styleable (\w+?)_android_(\w+) \d+", line)
            if m and m.group(2) in ids:
                wanted.setdefault(m.group(1), set()).add(m.group(2))
    if not wanted:
        return
    for rjava in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(rjava, encoding="utf-8").read()
        for styleable, attrs in wanted.items():
            m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
            if not m:
                continue
            values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            names = {}
            for n, i in re.findall(r"public static (?:final )?int %s_(\w+)\s*=\s*(\d+);" % styleable, text):
                names[values[int(i)]] = n
            for a in attrs:
                if ids[a] not in values:
                    values.append(ids[a])
                    names[ids[a]] = "android_" + a
            values.sort()
            text = text[:m.start()] + m.group(1) + "\n            " + ", ".join(
                "0x%08x" % v for v in values) + "\n        " + m.group(3) + text[m.end():]
            text = re.sub(r"\s*public static (?:final )?int %s_\w+\s*=\s*\d+;" % styleable, "", text)
            consts = "".join("\n        public static final int %s_%s = %d;" % (styleable, names[v], i)
                             for i, v in enumerate(values) if v in names)
            text = re.sub(r"(public static final int\[\] %s = \{)" % styleable,
                          lambda mm: consts.strip() + "\n        " + mm.group(1), text, count=1)
        open(rjava, "w", encoding="utf-8").write(text)


def make_resources(libs):
    res_out = os.path.join(BUILD, "res")
    shutil.rmtree(res_out, ignore_errors=True)
    known = framework_attrs()
    lib_res = [os.path.join(l, "res") for l in libs if os.path.isdir(os.path.join(l, "res"))]
    app_res = os.path.join(ROOT, "src", "main", "res")
    macros = collect_macros(lib_res + [app_res])
    dropped = set()
    res_args = []
    if os.path.isdir(app_res):
        dropped |= fix_res(app_res, os.path.join(res_out, "app"), known, macros)
        res_args += ["-S", os.path.join(res_out, "app")]
    packages = []
    for l in libs:
        if os.path.basename(l).startswith(TEST_ONLY):
            continue
        manifest = os.path.join(l, "AndroidManifest.xml")
        pkg = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()) \
            if os.path.exists(manifest) else None
        r_txt = os.path.join(l, "R.txt")
        if pkg and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            packages.append(pkg.group(1))
        if os.path.isdir(os.path.join(l, "res")):
            out = os.path.join(res_out, os.path.basename(l))
            dropped |= fix_res(os.path.join(l, "res"), out, known, macros)
            if os.path.isdir(out):
                res_args += ["-S", out]
    assets = ["-A", os.path.join(ROOT, "src", "main", "assets")] \
        if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")) else []
    gen = os.path.join(BUILD, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted(set(packages + EXTRA_PACKAGES))
    run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
         "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
         "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(BUILD, "app.ap_"),
         "--extra-packages", ":".join(packages)] + res_args + assets)
    restore_styleables(gen, [os.path.join(l, "R.txt") for l in libs if os.path.exists(os.path.join(l, "R.txt"))],
                       android_attr_ids(dropped))


def lay_out_sources():
    """Links every file the build set names (buildset.txt: paths or glob patterns under the
    repository, one a line, # for comments) into build/src, keeping its path below its source root."""
    src = os.path.join(BUILD, "src")
    shutil.rmtree(src, ignore_errors=True)
    for path in build_set():
        rel = path.split("/", 3)[3] if path.startswith("src/main/java/") else path.split("/", 1)[1]
        target = os.path.join(src, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.join(ROOT, path), target)


def build_set():
    files = []
    for line in open(os.path.join(ROOT, "buildset.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            files += sorted(os.path.relpath(p, ROOT) for p in glob.glob(os.path.join(ROOT, line), recursive=True)
                            if os.path.isfile(p))
    return list(dict.fromkeys(files))


def test_config():
    d = os.path.join(BUILD, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(BUILD, "app.ap_"))


def main():
    os.makedirs(BUILD, exist_ok=True)
    libs = fetch_aars()
    if "--no-res" not in sys.argv:
        make_resources(libs)
    if "--no-src" not in sys.argv:
        lay_out_sources()
    test_config()


if __name__ == "__main__":
    main()
