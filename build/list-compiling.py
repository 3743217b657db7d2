#!/usr/bin/env python3
"""Finds which files of src/main/java compile, and writes them to build/sources.list.

Run after `mvn -B compile` (which writes the class path to target/jcp.txt, see README.md):
    python3 build/list-compiling.py [candidate folders or files under src/main/java ...]
With no argument it tries every file. javac compiles the candidates with stubs/ and the
generated R classes; files with errors drop out until the rest compiles. The list keeps what
it held before (files drop out only when named as candidates), and a folder all of whose
files compile is written as 'folder/**'.
"""
import os, re, subprocess, sys, tempfile

ROOT = "src/main/java"
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))

def java_files(path):
    if path.endswith(".java"):
        return [path]
    return [os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs if f.endswith(".java")]

def listed():
    out = []
    if os.path.exists("build/sources.list"):
        for line in open("build/sources.list"):
            line = line.strip()
            if line:
                out += java_files(os.path.join(ROOT, line[:-3] if line.endswith("/**") else line))
    return out

args = sys.argv[1:] or [ROOT]
cands = {f for a in args for f in java_files(a if a.startswith(ROOT) else os.path.join(ROOT, a))}
cands = {f for f in cands if re.match(r"^[^.]+\.java$", os.path.basename(f))}
keep = set(listed()) - cands
fixed = java_files("stubs/src") + java_files("stubs/server/src") + java_files("target/generated-sources/r")
cp = ":".join(e for e in open("target/jcp.txt").read().strip().split(":")
               if not e.endswith("target/classes"))
while True:
    with tempfile.TemporaryDirectory() as out:
        with open(os.path.join(out, "args"), "w") as a:
            a.write("\n".join(sorted(keep | cands) + fixed))
        r = subprocess.run(["javac", "-nowarn", "-Xlint:none", "-proc:none", "-Xmaxerrs", "1000000",
                            "-encoding", "UTF-8", "-implicit:none", "-sourcepath", "", "-cp", cp,
                            "-d", out, "@" + os.path.join(out, "args")], capture_output=True, text=True)
    bad = {os.path.normpath(m) for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    if r.returncode == 0 or not bad:
        break
    if bad - cands:
        sys.exit("files outside the candidates fail:\n" + "\n".join(sorted(bad - cands)) + "\n" + r.stderr[-3000:])
    cands -= bad
    print(f"{len(bad)} failing, {len(cands)} left", file=sys.stderr)
if r.returncode != 0:
    sys.exit(r.stderr[-3000:])
files = keep | cands
allfiles = set(java_files(ROOT))
def folded(d):
    inside = {f for f in allfiles if f.startswith(d + "/")}
    return inside and inside <= files
lines, done = [], set()
for f in sorted(files):
    if f in done:
        continue
    parts = os.path.relpath(f, ROOT).split("/")
    best = None
    for i in range(1, len(parts)):
        d = os.path.join(ROOT, *parts[:i])
        if folded(d):
            best = d
            break
    if best:
        lines.append(os.path.relpath(best, ROOT) + "/**")
        done |= {g for g in files if g.startswith(best + "/")}
    else:
        lines.append(os.path.relpath(f, ROOT))
        done.add(f)
open("build/sources.list", "w").write("\n".join(lines) + "\n")
print(f"{len(files)} files listed in build/sources.list")
