#!/usr/bin/env python3
"""Prepares the app module's inputs (run by this module's pom at process-resources):
- target/android-libs.jar: the classes of every AAR in target/aar (classes.jar and libs/*.jar);
- target/res/<aar>, target/assets: each AAR's resources and assets, rewritten where Debian's aapt (v1) rejects aapt2 forms;
- target/gen: R.java for the app and every library package, and target/resources.ap_, from aapt;
- target/src: the app's sources (src/main/java and stubs/sdk) less ../excluded-sources.txt;
- target/test-config: com/android/tools/test_config.properties, which points Robolectric at them.
"""
import io, os, re, shutil, subprocess, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
TARGET = os.path.join(HERE, 'target')
AARS = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
SOURCES = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'sdk')]


def merge_classes(aars):
    out = os.path.join(TARGET, 'android-libs.jar')
    if os.path.exists(out) and all(os.path.getmtime(a) < os.path.getmtime(out) for a in aars):
        return
    seen = set()
    with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as jar:
        for aar in aars:
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                        with zipfile.ZipFile(io.BytesIO(z.read(name))) as inner:
                            for entry in inner.infolist():
                                if entry.is_dir() or entry.filename in seen or entry.filename == 'META-INF/MANIFEST.MF':
                                    continue
                                seen.add(entry.filename)
                                jar.writestr(entry.filename, inner.read(entry))
    os.replace(out + '.tmp', out)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', text, flags=re.S)
    text = re.sub(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

    def styleable(m):
        seen, parts = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>|<!--.*?-->|\s+|[^<]+', m.group(2), re.S):
            a = attr.group(0)
            name = re.match(r'<attr\s+name="([^"]+)"', a)
            if name:
                if name.group(1) in seen:
                    continue
                seen.add(name.group(1))
            parts.append(a)
        return m.group(1) + ''.join(parts) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def extract_res(aar, dest):
    packages = []
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(dest):
            return packages, True
        has_res = False
        for name in z.namelist():
            if name.startswith('assets/') and not name.endswith('/'):
                path = os.path.join(TARGET, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(z.read(name))
            if not name.startswith('res/') or name.endswith('/'):
                continue
            has_res = True
            path = os.path.join(dest, name[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', text)
                # A plain attr of the same R name, so code reading R.styleable.*_android_lStar links.
                text = re.sub(r'<attr\s+name="android:lStar"[^>]*/>', '<attr name="android_lStar" format="float"/>', text)
                folder = name.split('/')[1]
                if folder.startswith('values'):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
        if not has_res:
            os.makedirs(dest, exist_ok=True)
    return packages, has_res


def copy_sources():
    excluded = set()
    with open(os.path.join(ROOT, 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(os.path.normpath(os.path.join(ROOT, line)))
    dest = os.path.join(TARGET, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    for src in SOURCES:
        for folder, _, files in os.walk(src):
            for name in files:
                path = os.path.join(folder, name)
                if path in excluded or not name.endswith(('.kt', '.java')):
                    continue
                out = os.path.join(dest, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)


def main():
    aars = sorted(os.path.join(AARS, a) for a in os.listdir(AARS) if a.endswith('.aar'))
    merge_classes(aars)
    res_dirs, packages = [], []
    for aar in aars:
        dest = os.path.join(TARGET, 'res', os.path.basename(aar)[:-4])
        pkgs, _ = extract_res(aar, dest)
        packages += pkgs
        if os.listdir(dest):
            res_dirs.append(dest)
    copy_sources()
    gen = os.path.join(TARGET, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', MANIFEST, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(TARGET, 'assets')):
        cmd += ['-A', os.path.join(TARGET, 'assets')]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != 'com.pridevia.news'),
            '-F', apk]
    if subprocess.run(cmd).returncode:
        raise SystemExit('aapt failed')
    config = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                'android_custom_package=com.pridevia.news\n')


if __name__ == '__main__':
    main()
