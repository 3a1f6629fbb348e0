#!/usr/bin/env python3
"""Prepares the app module's inputs (run by this module's pom at process-resources):
- target/android-libs.jar: the classes of every AAR in target/aar (classes.jar and libs/*.jar);
- target/res/<aar>, target/assets: each AAR's resources and assets, rewritten where Debian's aapt (v1) rejects aapt2 forms;
- target/gen: R.java for the app and every library package, and target/resources.ap_ (with the app's and AARs' assets), from aapt;
- target/src: the app's sources (src/main/java and stubs/sdk) less ../excluded-sources.txt;
- target/test-config: com/android/tools/test_config.properties, which points Robolectric at them.
"""
import io, os, re, shutil, struct, subprocess, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
TARGET = os.path.join(HERE, 'target')
AARS = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
SOURCES = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'sdk')]


# Support-library names in the classes of AARs made before AndroidX (SmartAdapters 1.3.1,
# FastAdapter 1.8.2, Permiso 0.3.0), and their AndroidX names; the class files' constant pools
# are rewritten.
JETIFIER = [(b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
            (b'android/support/v7/util/', b'androidx/recyclerview/widget/'),
            (b'android/support/v4/util/ArrayMap', b'androidx/collection/ArrayMap'),
            (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
            (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
            (b'android/support/v7/app/AlertDialog', b'androidx/appcompat/app/AlertDialog'),
            (b'android/support/v7/app/AppCompatActivity', b'androidx/appcompat/app/AppCompatActivity'),
            (b'android/support/annotation/', b'androidx/annotation/')]


def jetify(data):
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            size = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + size]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def merge_classes(aars):
    out = os.path.join(TARGET, 'android-libs.jar')
    listing = os.path.join(TARGET, 'android-libs.txt')
    names = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(out) and os.path.exists(listing) and open(listing).read() == names:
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
                                data = inner.read(entry)
                                if entry.filename.endswith('.class'):
                                    data = jetify(data)
                                jar.writestr(entry.filename, data)
    os.replace(out + '.tmp', out)
    with open(listing, 'w') as f:
        f.write(names)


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
                text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>|<attr\s+name="android:lStar"[^>]*/>', '', text)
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


# Attributes newer than aapt's framework (API 29) that library code reads by styleable index:
# (styleable, attribute, android.R.attr value). aapt drops them; they are put back into R.
LATER_ATTRS = [('ColorStateListItem', 'lStar', 0x01010647)]


def add_later_attrs(text):
    for styleable, attr, value in LATER_ATTRS:
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        field = '%s_android_%s' % (styleable, attr)
        if not m or field in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        pos = sum(1 for i in ids if i < value)
        ids.insert(pos, value)
        array = 'public static final int[] %s = {\n            %s\n        };\n        public static final int %s = %d;' % (
            styleable, ', '.join('0x%08x' % i for i in ids), field, pos)
        text = text[:m.start()] + array + text[m.end():]
        text = re.sub(r'(public static final int %s_(?!android_%s\b)\w+ = )(\d+);' % (styleable, attr),
                      lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', text)
    return text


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
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', MANIFEST, '-S', APP_RES, '-A', APP_ASSETS]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(TARGET, 'assets')):
        cmd += ['-A', os.path.join(TARGET, 'assets')]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != 'com.pridevia.news'),
            '-F', apk]
    if subprocess.run(cmd).returncode:
        raise SystemExit('aapt failed')
    for folder, _, files in os.walk(gen):
        if 'R.java' in files:
            path = os.path.join(folder, 'R.java')
            with open(path) as f:
                text = f.read()
            with open(path, 'w') as f:
                f.write(add_later_attrs(text))
    config = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                'android_custom_package=com.pridevia.news\n')


if __name__ == '__main__':
    main()
