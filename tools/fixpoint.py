#!/usr/bin/env python3
"""Brings into the build every source file that compiles.

Rewrites the part of tools/excluded-sources.txt below the line "# Not yet in the build": it starts from
no such file and compiles, moving each file that has an error there, until the rest compiles. The part
above that line (files that stay out, with the reason) is kept as it is.
"""
import os, re, subprocess, sys

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(TOP, "tools/excluded-sources.txt")
MARK = "# Not yet in the build"
SRC = os.path.join(TOP, "target/src-main") + "/"
ERR = re.compile(r"^(?:\[ERROR\] )?(?:e: |File being compiled: )?(?:file://)?(/\S+?\.(?:kt|java))(?:[:\[ ]|$)")


def write(head, excluded):
    with open(LIST, "w") as fh:
        fh.write("".join(head) + MARK + "\n" + "".join(sorted(p + "\n" for p in excluded)))


def main():
    lines = open(LIST).readlines()
    head = lines[:lines.index(MARK + "\n")] if MARK + "\n" in lines else lines
    fixed = {l.strip() for l in head if l.strip() and not l.startswith("#")}
    # --resume starts from the files that the list leaves out now
    excluded = {l.strip() for l in lines[len(head) + 1:]} if "--resume" in sys.argv else set()
    clean = False
    while True:
        sources = {os.path.relpath(os.path.join(d, f), os.path.join(TOP, "src/main/java"))
                   for d, _, fs in os.walk(os.path.join(TOP, "src/main/java")) for f in fs}
        write(head, excluded)
        r = subprocess.run(["mvn", "-B"] + (["clean"] if clean else []) + ["compile"], cwd=TOP,
                           capture_output=True, text=True)
        if r.returncode == 0 and not clean:
            clean = True  # confirm from a clean target, with no classes left from earlier rounds
            continue
        if r.returncode == 0:
            print("compiles; not yet in the build:", len(excluded))
            return 0
        clean = False
        failing = set()
        for line in r.stdout.splitlines():
            m = ERR.match(line)
            if m and m.group(1).startswith(SRC):
                rel = m.group(1)[len(SRC):]
                if rel in sources and rel not in fixed:
                    failing.add(rel)
        if not failing - excluded:
            print(r.stdout[-6000:])
            print("errors outside the files that can be left out")
            return 1
        excluded |= failing
        print("left out", len(failing), "more; now", len(excluded), flush=True)


if __name__ == "__main__":
    sys.exit(main())
