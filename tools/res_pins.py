#!/usr/bin/env python3
"""Build step before aapt: keeps the ids of the first commit's R pieces and gives missing art a placeholder.

usage: res_pins.py <project dir> <generated res dir> <unpacked AAR dir>

- Every id of the R pieces (src/main/java/**/R$*.java, com/pelvirix/R.java) whose resource is defined
  goes into values/public.xml with its value, so the generated R keeps it.
- Ids (R.id.x) that the R pieces or the code name and no layout or library declares go into values/ids.xml.
- Drawables and mipmaps that the R pieces, the code or the app's res name and nothing ships get a placeholder: one small
  PNG of one solid colour, the colour taken from the name so that neighbouring names (a control's
  states) differ, light enough that text on it stays readable.
"""
import colorsys, glob, hashlib, os, re, shutil, struct, sys, zlib

project, out, aars = sys.argv[1:4]
java = os.path.join(project, 'src', 'main', 'java')
res_dirs = [os.path.join(project, 'src', 'main', 'res')] + sorted(glob.glob(os.path.join(aars, '*', 'res')))

pins = {}  # (type, name) -> value
for path in glob.glob(os.path.join(java, '**', 'R*.java'), recursive=True):
    base = os.path.basename(path)
    if not re.fullmatch(r'R(\$\w+)?\.java', base):
        continue
    kind = base[2:-5] if '$' in base else None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|-?\d+);', line)
        if m and kind:
            pins[(kind, m.group(1))] = int(m.group(2), 0) & 0xffffffff

used = set()
for path in glob.glob(os.path.join(java, '**', '*.java'), recursive=True) + \
        glob.glob(os.path.join(project, 'stubs', '**', '*.java'), recursive=True):
    for kind, name in re.findall(r'\bR\.(id|drawable|mipmap)\.(\w+)', open(path, encoding='utf-8').read()):
        used.add((kind, name))
for path in glob.glob(os.path.join(res_dirs[0], '*', '*.xml')):
    for kind, name in re.findall(r'"@(drawable|mipmap)/(\w+)"', open(path, encoding='utf-8').read()):
        used.add((kind, name))

defined = set()
VALUE_TAG = re.compile(r'<(string|color|dimen|style|drawable|integer|bool|array|string-array|integer-array|plurals|attr|declare-styleable|fraction)\s[^>]*?name="([^"]+)"')
ITEM_TAG = re.compile(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"|<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"')
for res in res_dirs:
    for folder in glob.glob(os.path.join(res, '*')):
        kind = os.path.basename(folder).split('-')[0]
        for f in glob.glob(os.path.join(folder, '*')):
            if kind == 'values':
                text = open(f, encoding='utf-8').read()
                for tag, name in VALUE_TAG.findall(text):
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    defined.add((tag, name.replace('.', '_')))
                for t1, n1, n2, t2 in ITEM_TAG.findall(text):
                    defined.add((t1 or t2, (n1 or n2).replace('.', '_')))
            else:
                defined.add((kind, os.path.basename(f).split('.')[0]))
                if f.endswith('.xml'):
                    for name in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                        defined.add(('id', name))

if os.path.isdir(out):
    shutil.rmtree(out)
os.makedirs(os.path.join(out, 'values'))


def png(name, path):
    digest = hashlib.md5(name.encode()).digest()
    r, g, b = (int(c * 255) for c in colorsys.hls_to_rgb(digest[0] / 255.0, 0.78, 0.55))
    size = 24
    raw = b''.join(b'\0' + bytes((r, g, b)) * size for _ in range(size))
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


ids, art = [], []
for kind, name in sorted(set(pins) | used):
    if kind == 'id':  # declared here too: aapt counts no id that only an overlay's layout declares
        ids.append(name)
        defined.add((kind, name))
    elif (kind, name) in defined:
        continue
    elif kind in ('drawable', 'mipmap'):
        folder = os.path.join(out, kind + '-nodpi')
        os.makedirs(folder, exist_ok=True)
        png(name, os.path.join(folder, name + '.png'))
        defined.add((kind, name))

with open(os.path.join(out, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <item type="id" name="%s" />\n' % n for n in ids)
    f.write('</resources>\n')
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
        if (kind, name) in defined:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
    f.write('</resources>\n')
missing = sorted('%s/%s' % p for p in pins if p not in defined)
if missing:
    print('res_pins: %d pinned resources not defined yet (their parts bring them): %s' % (len(missing), ' '.join(missing)))
