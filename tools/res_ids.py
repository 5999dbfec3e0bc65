#!/usr/bin/env python3
# Keeps aapt's resource ids equal to R.java's.
#   res_ids.py pin    writes res/values/ids.xml (every id the layouts name) and res/values/public.xml (each resource
#                     that res/ defines, pinned to its R.java id); fails on a resource that R.java lacks
#   res_ids.py check [DIR]  compares the R that aapt wrote (-J DIR, default target/aapt-r) with R.java; fails on any difference
import os, re, sys, glob

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, "src/main/res")
rjava = os.path.join(top, "src/main/java/com/dravenix/mtmovie/R.java")
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "array": "array",
              "string-array": "array", "integer-array": "array", "bool": "bool", "integer": "integer"}

def r_ids(path):
    text = open(path, encoding="utf-8").read()
    ids = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for n, v in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", m.group(2)):
            ids[(m.group(1), n)] = int(v, 0)
    return ids

def defined():
    found, ids = set(), set()
    for d in sorted(os.listdir(res)):
        kind = d.split("-")[0]
        for f in sorted(glob.glob(os.path.join(res, d, "*"))):
            name = os.path.basename(f)
            text = open(f, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
            ids.update(re.findall(r'"@\+id/(\w+)"', text))
            if kind != "values":
                found.add((kind, name.split(".")[0]))
            elif name not in ("public.xml", "ids.xml"):
                for tag, n in re.findall(r"<([\w-]+)\s+name=\"([\w.]+)\"", text):
                    if tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[tag], n.replace(".", "_")))
                for n in re.findall(r'<item\s+type="id"\s+name="(\w+)"', text):
                    ids.add(n)
    return found, ids

def pin():
    r = r_ids(rjava)
    found, ids = defined()
    found |= {("id", n) for n in ids}
    missing = sorted("R.%s.%s" % k for k in found if k not in r)
    if missing:
        sys.exit("not in R.java (run tools/r_add.py or use R's name): " + " ".join(missing))
    with open(os.path.join(res, "values/ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % n for n in sorted(ids))
        f.write("</resources>\n")
    with open(os.path.join(res, "values/public.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n in sorted(found, key=lambda k: r[k]):
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, r[(t, n)]))
        f.write("</resources>\n")

def check():
    ours = r_ids(rjava)
    bad = ["R.%s.%s: aapt 0x%08x, R.java %s" % (t, n, v, hex(ours[(t, n)]) if (t, n) in ours else "none")
           for (t, n), v in sorted(r_ids(glob.glob(os.path.join(sys.argv[2] if len(sys.argv) > 2 else os.path.join(top, "target/aapt-r"), "**/R.java"), recursive=True)[0]).items())
           if t != "attr" and ours.get((t, n)) != v]
    if bad:
        sys.exit("resource ids differ from R.java (run tools/res_ids.py pin):\n" + "\n".join(bad))

{"pin": pin, "check": check}[sys.argv[1]]()
