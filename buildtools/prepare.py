#!/usr/bin/env python3
"""Build step run by Maven (generate-sources); see README.md "Build".

1. Stages the in-build set: every file or folder named in the list files (in-build/*.txt; paths under
   src/main/java, one a line, '#' comments) is copied to target/staged/src/main/java, which
   the compilers read; nothing else of src/main/java is compiled.
2. Unpacks each AAR's classes.jar (and libs/*.jar) onto the class path: target/aars into
   target/classes, target/test-aars into target/test-classes.
3. Links src/main/res and every AAR's res with Debian's aapt against framework-res.apk, writes
   target/resources.ap_, one R class for the app package, for every package named in
   buildtools/r-packages.txt (the packages the code imports an R from) and for each AAR's own
   package (only its own names, as in its R.txt), all with the same ids, compiled into
   target/classes, and Robolectric's
   com/android/tools/test_config.properties.
"""
import argparse, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ge.bog.businessbank"


def read_list(path):
    items = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                items.append(line.strip("/"))
    return items


def expand(lists):
    """A list argument may be a folder: every *.txt in it is a list."""
    out = []
    for lst in lists:
        if os.path.isdir(lst):
            out += sorted(os.path.join(lst, f) for f in os.listdir(lst) if f.endswith(".txt"))
        elif os.path.exists(lst):
            out.append(lst)
    return out


def stage(lists, staged):
    wanted = {}
    for lst in expand(lists):
        for item in read_list(lst):
            full = os.path.join(SRC, item)
            if os.path.isdir(full):
                for d, _, files in os.walk(full):
                    for name in files:
                        if name.endswith((".kt", ".java")):
                            p = os.path.join(d, name)
                            wanted[os.path.relpath(p, SRC)] = p
            elif os.path.isfile(full):
                wanted[item] = full
            else:
                sys.exit(f"prepare: {lst}: no such file or folder under src/main/java: {item}")
    os.makedirs(staged, exist_ok=True)
    for d, _, files in os.walk(staged):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), staged)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel, full in wanted.items():
        dest = os.path.join(staged, rel)
        if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(full) \
                and os.path.getsize(dest) == os.path.getsize(full):
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(full, dest)
    print(f"prepare: {len(wanted)} source files in the in-build set")


def unpack_classes(aar_dir, out_dir, stamp_name, target):
    if not os.path.isdir(aar_dir):
        return []
    import io
    aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar"))
    stamp = os.path.join(target, stamp_name)
    listing = stamp + ".files"
    key = "\n".join(aars)
    done = os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(listing)
    if not done:
        os.makedirs(out_dir, exist_ok=True)
        extracted = []
        for aar in aars:
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                for name in z.namelist():
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(z.read(name))) as inner:
                            for member in inner.namelist():
                                if not member.endswith(("/", "MANIFEST.MF", ".SF", ".RSA", ".DSA")):
                                    inner.extract(member, out_dir)
                                    extracted.append(member)
        open(listing, "w").write("\n".join(extracted))
        open(stamp, "w").write(key)
    return aars


ID_FORM = re.compile(r"<id\s+name=\"([^\"]+)\"\s*/>")
ATTR_FORMAT = re.compile(r"<attr\s+(?:format=\"[^\"]*\"\s+)?(name=\"android:[^\"]+\")(?:\s+format=\"[^\"]*\")?")


def extract_res(aar_path, dest):
    """Extracts an AAR's res/ (rewriting the aapt2-only forms), R.txt and manifest package."""
    package = None
    rtxt = []
    with zipfile.ZipFile(aar_path) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8", "replace"))
            package = m.group(1) if m else None
        if "R.txt" in names:
            rtxt = z.read("R.txt").decode().splitlines()
        res_names = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        for n in res_names:
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = ID_FORM.sub(r'<item type="id" name="\1"/>', text)
                text = ATTR_FORMAT.sub(r"<attr \1", text)
                # android:lStar is an API 31 attribute that this aapt's framework lacks; the
                # library's own lStar attribute beside it stands in (see LSTAR below).
                text = text.replace('<attr name="android:lStar"/>', "")
                if n.endswith(("material_clock_period_toggle.xml", "material_timepicker_dialog.xml")):
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = text.encode("utf-8")
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    has_res = os.path.isdir(os.path.join(dest, "res"))
    return package, rtxt, has_res


def tree_hash(paths):
    h = hashlib.sha1()
    for base in paths:
        if os.path.isfile(base):
            h.update(base.encode())
            h.update(open(base, "rb").read())
            continue
        for d, dirs, files in os.walk(base):
            dirs.sort()
            for name in sorted(files):
                p = os.path.join(d, name)
                st = os.stat(p)
                h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


DECL = re.compile(r"public static final (int\[\]|int) (\w+)\s*=\s*(\{.*?\}|[^;]+);", re.S)
CLASS = re.compile(r"public static final class (\w+) \{(.*?)\n    \}", re.S)


def parse_r(java):
    table = {}
    for m in CLASS.finditer(java):
        body = re.sub(r"/\*.*?\*/", "", m.group(2), flags=re.S)
        entries = {}
        for d in DECL.finditer(body):
            value = re.sub(r"\s+", " ", d.group(3).strip())
            entries[d.group(2)] = (d.group(1), value)
        table[m.group(1)] = entries
    return table


def write_r(path, package, table, only=None):
    out = [f"package {package};\n", "public final class R {"]
    for cls in sorted(table):
        entries = table[cls]
        names = [n for n in entries if only is None or (cls, n) in only]
        if not names:
            continue
        out.append(f"    public static final class {cls} {{")
        for n in names:
            kind, value = entries[n]
            out.append(f"        public static final {kind} {n} = {value};")
        out.append("    }")
    out.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


# Type ids of the original table that src/main/res/values/public.xml pins no entry of yet
# (see its comment); the other types take the free ids from 0x02 up.
TYPE_IDS = {"array": 0x03, "drawable": 0x08, "id": 0x0b, "style": 0x14}


def public_types(target, cmd):
    """src/main/res/values/public.xml pins ids of the original table (attr is 0x04 there). aapt
    puts every type it has no public id for into the lowest free type id, and aborts when the
    first one (0x01) is not attr. So a first link without public.xml lists the types, and one
    entry of each type public.xml leaves out is pinned here, keeping type 0x01 empty."""
    out = os.path.join(target, "aapt-types")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    first = [a for a in cmd if a != "-F" and not a.endswith("resources.ap_")]
    first[first.index("-J") + 1] = out
    ignore = "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!public.xml"
    r = subprocess.run(first + ["--ignore-assets", ignore], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    java = open(os.path.join(out, *APP_PACKAGE.split("."), "R.java")).read()
    public = open(os.path.join(RES, "values", "public.xml"), encoding="utf-8").read()
    pinned = dict(re.findall(r'<public\s+type="(\w+)"\s+name="[^"]+"\s+id="0x7f([0-9a-fA-F]{2})', public))
    used = {int(v, 16) for v in pinned.values()} | {0x01}
    lines = []
    for cls, body in CLASS.findall(java):
        if cls == "styleable" or cls in pinned:
            continue
        type_id = TYPE_IDS.get(cls)
        if type_id is None or type_id in used:
            type_id = 0x02
            while type_id in used or type_id in TYPE_IDS.values():
                type_id += 1
        used.add(type_id)
        name = re.search(r"public static final int (\w+)=", body).group(1)
        lines.append(f'    <public type="{cls}" name="{name}" id="0x7f{type_id:02x}0000"/>')
    os.makedirs(os.path.join(out, "res", "values"))
    with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return os.path.join(out, "res")


def resources(target, aars):
    r_dir = os.path.join(target, "generated-sources", "r")
    res_root = os.path.join(target, "aar-res")
    libs = []
    for aar in aars:
        dest = os.path.join(res_root, aar[:-4])
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest, exist_ok=True)
            package, rtxt, has_res = extract_res(os.path.join(target, "aars", aar), dest)
            with open(stamp, "w") as f:
                f.write((package or "") + "\n" + ("res" if has_res else "") + "\n" + "\n".join(rtxt))
        lines = open(stamp).read().split("\n")
        package, has_res, rtxt = lines[0], lines[1] == "res", lines[2:]
        libs.append((aar, package, has_res, [l for l in rtxt if l.strip()]))
    r_packages_file = os.path.join(ROOT, "buildtools", "r-packages.txt")
    app_packages = read_list(r_packages_file) if os.path.exists(r_packages_file) else []
    res_dirs = [RES] + [os.path.join(res_root, a[:-4], "res") for a, _, has, _ in libs if has]
    assets = os.path.join(ROOT, "src", "main", "assets")
    key = tree_hash(res_dirs + [MANIFEST, r_packages_file, os.path.abspath(__file__)]
                    + ([assets] if os.path.isdir(assets) else []))
    stamp = os.path.join(target, "aapt.stamp")
    r_class = os.path.join(target, "classes", *APP_PACKAGE.split("."), "R.class")
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(r_class):
        return
    aapt_out = os.path.join(target, "aapt-r")
    shutil.rmtree(aapt_out, ignore_errors=True)
    os.makedirs(aapt_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", aapt_out,
           "-F", os.path.join(target, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isfile(os.path.join(RES, "values", "public.xml")):
        cmd += ["-S", public_types(target, cmd)]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    java = open(os.path.join(aapt_out, *APP_PACKAGE.split("."), "R.java")).read()
    table = parse_r(java)
    # LSTAR: the index of android:lStar reads the library's own lStar attribute.
    styleable = table.get("styleable", {})
    for name in [n for n in styleable if n.endswith("_lStar") and "_android_" not in n]:
        styleable.setdefault(name[:-len("lStar")] + "android_lStar", styleable[name])
    shutil.rmtree(r_dir, ignore_errors=True)
    write_r(os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java"), APP_PACKAGE, table)
    done = {APP_PACKAGE}
    for pkg in app_packages:
        if pkg not in done:
            write_r(os.path.join(r_dir, *pkg.split("."), "R.java"), pkg, table)
            done.add(pkg)
    for aar, pkg, _, rtxt in libs:
        if not pkg or pkg in done or not rtxt:
            continue
        only = set()
        for line in rtxt:
            parts = line.split()
            if len(parts) >= 3:
                only.add((parts[1], parts[2]))
        write_r(os.path.join(r_dir, *pkg.split("."), "R.java"), pkg, table, only)
        done.add(pkg)
    # The R classes are compiled here, once per change of the resources, straight into
    # target/classes: both compilers read them from the class path instead of parsing the sources.
    sources = [os.path.join(d, f) for d, _, fs in os.walk(r_dir) for f in fs if f.endswith(".java")]
    r = subprocess.run(["javac", "-nowarn", "--release", "17", "-d", os.path.join(target, "classes")] + sources,
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: javac failed on the R classes")
    classes = os.path.join(target, "classes")
    r_files = [os.path.relpath(os.path.join(d, f), classes)
               for pkg in done for d in [os.path.join(classes, *pkg.split("."))] if os.path.isdir(d)
               for f in os.listdir(d) if f == "R.class" or f.startswith("R$")]
    open(os.path.join(target, "r-classes.files"), "w").write("\n".join(r_files))
    open(stamp, "w").write(key)
    print(f"prepare: aapt linked {len(res_dirs)} res folders; R for {len(done)} packages")


def clean_outputs(target):
    """The compilers write into target/classes beside the AAR and R classes. Builds are not
    incremental, so every other class file there is an output of an earlier build: delete them, so
    that nothing removed from the sources stays visible on the class path."""
    classes = os.path.join(target, "classes")
    keep = set()
    for name in ("aars.stamp.files", "r-classes.files"):
        path = os.path.join(target, name)
        if os.path.exists(path):
            keep.update(l for l in open(path).read().split("\n") if l)
    if not os.path.isdir(classes):
        return
    for d, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), classes)
            if rel not in keep:
                os.remove(os.path.join(d, f))


def test_config(target):
    path = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def unshade(jar, out):
    """kotlin-maven-plugin runs the plain kotlin-compiler (com.intellij.*), but the parcelize
    compiler plugin is built for the embeddable one (org.jetbrains.kotlin.com.intellij.*): rewrite
    its class files' constant pools to the plain names."""
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(jar):
        return
    import struct
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

    def fix(data):
        count = struct.unpack(">H", data[8:10])[0]
        out_b, i, n = bytearray(data[:10]), 10, 1
        while n < count:
            tag = data[i]
            if tag == 1:
                length = struct.unpack(">H", data[i + 1:i + 3])[0]
                text = data[i + 3:i + 3 + length]
                text = text.replace(b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/")
                text = text.replace(b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")
                out_b += bytes([1]) + struct.pack(">H", len(text)) + text
                i += 3 + length
            else:
                out_b += data[i:i + 1 + sizes[tag]]
                i += 1 + sizes[tag]
                n += 1 if tag in (5, 6) else 0
            n += 1
        return bytes(out_b) + data[i:]

    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(out, "w") as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class"):
                data = fix(data)
            zout.writestr(item, data)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--lists", required=True)
    ap.add_argument("--target", required=True)
    a = ap.parse_args()
    target = os.path.abspath(a.target)
    plugin = os.path.join(target, "plugins", "parcelize-compiler.jar")
    if os.path.exists(plugin):
        unshade(plugin, os.path.join(target, "plugins", "parcelize-plain.jar"))
    stage([p for p in a.lists.split(",") if p], os.path.join(target, "staged", "src", "main", "java"))
    aars = unpack_classes(os.path.join(target, "aars"), os.path.join(target, "classes"), "aars.stamp", target)
    clean_outputs(target)
    unpack_classes(os.path.join(target, "test-aars"), os.path.join(target, "test-classes"), "test-aars.stamp", target)
    resources(target, aars)
    test_config(target)


if __name__ == "__main__":
    main()
