"""Writes res/values/public.xml pinning every id of the committed R.java, pins a type id for
each type only libraries bring (aapt 1 wants slot 0x01 free for attr), and writes a
placeholder for each R.java name that no resource defines, listing them."""
import os, re, sys
from xml.etree import ElementTree as ET

rjava, out, resdirs = sys.argv[1], sys.argv[2], sys.argv[3:]

# aapt 1 refuses an attr named twice in one declare-styleable, which aapt 2 allows
for rd in resdirs[1:]:
    for folder in os.listdir(rd):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(rd, folder)):
            path = os.path.join(rd, folder, f)
            text = open(path, encoding="utf-8").read()
            def dedupe(m):
                seen, lines = set(), []
                for line in m.group(0).split("\n"):
                    a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    lines.append(line)
                return "\n".join(lines)
            new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
ids, cur = {}, None
for line in open(rjava, encoding="utf-8"):
    m = re.search(r"public static final class (\w+)", line)
    if m:
        cur = m.group(1)
        continue
    m = re.search(r"public static int (\w+) = (\d+);", line)
    if m and cur != "styleable":
        ids[(cur, m.group(1))] = int(m.group(2))

have, actual = set(), {}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "bool": "bool", "integer": "integer", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "drawable": "drawable", "fraction": "fraction"}
for rd in resdirs:
    if not os.path.isdir(rd):
        continue
    for folder in os.listdir(rd):
        rtype = folder.split("-")[0]
        for f in os.listdir(os.path.join(rd, folder)):
            path = os.path.join(rd, folder, f)
            if rtype != "values":
                have.add((rtype, f.split(".")[0]))
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8", errors="replace").read()
            for m in re.finditer(r'@\+id/([\w.]+)', text):
                have.add(("id", m.group(1)))
            if rtype == "values":
                try:
                    root = ET.fromstring(text)
                except ET.ParseError:
                    continue
                for el in root.iter():
                    name = el.get("name")
                    if not name or name.startswith("android:"):
                        continue
                    t = el.get("type") if el.tag == "item" else VALUE_TAGS.get(el.tag)
                    if el.tag == "declare-styleable":
                        continue
                    if t:
                        have.add((t, name.replace(".", "_")))
                        actual[(t, name.replace(".", "_"))] = name

used_types = {t for (t, _) in ids}
slots = sorted({(v >> 16) & 0xFF for v in ids.values()})
free = [s for s in range(2, 0x40) if s not in slots]
lib_types = sorted({t for (t, _) in have} - used_types - {"id"})
first = {}
for (t, n) in sorted(have):
    if t in lib_types and t not in first:
        first[t] = n

os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
pub, ph, missing = [], [], []
for (t, n), v in sorted(ids.items()):
    pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, actual.get((t, n), n), v))
for i, t in enumerate(lib_types):
    pub.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, first[t], free[i]))

VALUE_PLACEHOLDER = {
    "string": '<string name="%s">%s</string>', "color": '<color name="%s">#FF808080</color>',
    "dimen": '<dimen name="%s">1dp</dimen>', "style": '<style name="%s"/>', "id": '<item type="id" name="%s"/>',
    "attr": '<attr name="%s" format="reference|color|dimension|integer|float|enum"/>',
    "drawable": '<drawable name="%s">#FF808080</drawable>',
}
FILE_PLACEHOLDER = {
    "layout": ("layout", ".xml", '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="wrap_content"/>'),
    "menu": ("menu", ".xml", '<menu xmlns:android="http://schemas.android.com/apk/res/android"/>'),
    "xml": ("xml", ".xml", "<placeholder/>"),
    "raw": ("raw", ".txt", ""),
    "mipmap": ("mipmap", ".xml", '<shape xmlns:android="http://schemas.android.com/apk/res/android"><solid android:color="#FF808080"/></shape>'),
}
for (t, n) in sorted(ids):
    if t == "id":
        ph.append('  <item type="id" name="%s"/>' % n)
    if (t, n) in have:
        continue
    missing.append("%s/%s" % (t, n))
    if t in VALUE_PLACEHOLDER and t != "id":
        ph.append("  " + (VALUE_PLACEHOLDER[t] % ((n, n) if t == "string" else n)))
    elif t in FILE_PLACEHOLDER:
        folder, ext, body = FILE_PLACEHOLDER[t]
        os.makedirs(os.path.join(out, "res", folder), exist_ok=True)
        open(os.path.join(out, "res", folder, n + ext), "w").write(body)
    elif t == "font":
        os.makedirs(os.path.join(out, "res", "font"), exist_ok=True)
        import shutil
        shutil.copy("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", os.path.join(out, "res", "font", n + ".ttf"))

with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
    f.write("<resources>\n" + "\n".join(pub + ph) + "\n</resources>\n")
print("R.java names filled with a placeholder (%d):" % len(missing))
for m in missing:
    print("  placeholder: " + m)
