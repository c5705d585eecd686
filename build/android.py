#!/usr/bin/env python3
"""Android build step for Maven (generate-sources), run as: android.py <target dir>.

Unpacks the AARs that maven-dependency-plugin copied into <target>/aar/{main,test}: their
classes go to <target>/classes (main) or <target>/test-classes (test), their res/ are compiled
with the app's own src/main/res by Debian's aapt, which writes R for the app package and every
library package into <target>/generated-sources/r and the resource table into
<target>/resources.ap_. Robolectric finds the manifest and that table through
com/android/tools/test_config.properties on the test class path.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# TheRouter ships an empty copy of the class its Gradle plugin fills in; the app writes its own.
# The app also holds its own BaseSectionQuickAdapter in the adapter library's package.
SKIPPED_CLASSES = {"a/TheRouterServiceProvideInjecter.class",
                   "com/chad/library/adapter/base/BaseSectionQuickAdapter.class"}

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
unpacked = os.path.join(target, "aar/unpacked")


def extract_classes(jar_bytes_path, dest):
    with zipfile.ZipFile(jar_bytes_path) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry in SKIPPED_CLASSES:
                continue
            out = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def rewrite_res(res):
    """The three rewrites Debian's aapt needs in library resources."""
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
            new = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                         lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), new)
            if os.path.basename(folder).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack(kind, classes_dir):
    res_dirs, packages = [], []
    folder = os.path.join(target, "aar", kind)
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        dest = os.path.join(unpacked, aar[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                extract_classes(jar, classes_dir)
        package = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read())
        res = os.path.join(dest, "res")
        if kind == "main" and package and os.path.isdir(res) and os.listdir(res):
            rewrite_res(res)
            res_dirs.append(res)
            packages.append(package.group(1))
    return res_dirs, packages


res_dirs, packages = unpack("main", os.path.join(target, "classes"))
unpack("test", os.path.join(target, "test-classes"))

generated = os.path.join(target, "generated-sources/r")
shutil.rmtree(generated, ignore_errors=True)
os.makedirs(generated)
apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", manifest, "-S", os.path.join(base, "src/main/res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-I", FRAMEWORK, "-J", generated, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", apk]
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_merged_manifest={manifest}\n"
            f"android_resource_apk={apk}\n"
            "android_custom_package=com.feibian.shufaxuetang\n")
