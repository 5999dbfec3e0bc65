#!/usr/bin/env python3
# Adds to R.java every R.<type>.<name> that the sources use and R lacks, each with the next free id of its type.
# Run from anywhere inside the checkout. Prints what it added.
# With paths (files or folders), only the names used in those are added.
import os, re, subprocess, sys

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
rpath = os.path.join(top, "src/main/java/com/dravenix/mtmovie/R.java")
text = open(rpath, encoding="utf-8").read()
classes = {m.group(1): m.start() for m in re.finditer(r"public static final class (\w+) \{", text)}
declared = {}
for t, start in classes.items():
    end = text.index("\n    }", start)
    declared[t] = dict((n, int(v, 0)) for n, v in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", text[start:end]))
used = set()
for root, _, files in os.walk(top):
    if "/.git" in root or "/target" in root:
        continue
    for f in files:
        path = os.path.abspath(os.path.join(root, f))
        if sys.argv[1:] and not any(path == os.path.abspath(a) or path.startswith(os.path.abspath(a) + os.sep) for a in sys.argv[1:]):
            continue
        if f.endswith(".java") and f != "R.java":
            src = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            src = re.sub(r"android\.R\.\w+\.\w+", "", src)
            used.update(re.findall(r"\bR\.(\w+)\.(\w+)", src))
added = []
for t, n in sorted(used):
    if t not in declared or n in declared[t]:
        continue
    nxt = max(declared[t].values()) + 1 if declared[t] else None
    if nxt is None:
        continue
    declared[t][n] = nxt
    start = text.index("public static final class %s {" % t)
    end = text.index("\n    }", start)
    text = text[:end] + "\n        public static final int %s = %d;" % (n, nxt) + text[end:]
    added.append("R.%s.%s = %d" % (t, n, nxt))
open(rpath, "w", encoding="utf-8").write(text)
print("\n".join(added) if added else "nothing to add")
