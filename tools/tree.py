#!/usr/bin/env python3
"""Whole-tree compiles, outside the build set, for the parts to work from. Run tools/prepare.py first.

  python3 tools/tree.py errors   compiles every file under src/main/java and stubs/ (Kotlin first, with
                                 the Java sources in view, then javac with the build set's classes on the
                                 class path) and writes each error to target/errors.txt, sorted:
                                 file<TAB>line<TAB>kind<TAB>message (kind: kotlin or java).
  python3 tools/tree.py grow     finds the largest set of files that compiles: drops every file with an
                                 error and compiles again until none fails, then writes buildset.txt (and
                                 target/errors.txt: the Kotlin errors of the whole tree and the Java errors
                                 of the first javac round).
  python3 tools/tree.py shrink   the same, starting from the files buildset.txt lists (a quick check
                                 after a merge: it drops what no longer compiles and adds nothing).

At most three compiles run at once on the machine (they take about 3 GB each): the others wait.
"""
import fcntl
import glob
import os
import re
import shutil
import subprocess
import sys
import time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, "build")
SLOTS = int(os.environ.get("COMPILE_SLOTS", "3"))


def slot():
    """Holds one of the machine's compile slots until the process ends."""
    while True:
        for i in range(SLOTS):
            f = open("/tmp/aurora-compile-slot-%d" % i, "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def classpath(name):
    path = os.path.join(BUILD, name)
    pom = ["-f", os.path.join(ROOT, "tools", "kotlinc.xml")] if name.startswith("kotlinc") else []
    pom_file = pom[1] if pom else os.path.join(ROOT, "pom.xml")
    if not os.path.exists(path) or os.path.getmtime(pom_file) > os.path.getmtime(path):
        tmp = "%s.%d" % (path, os.getpid())
        subprocess.run(["mvn", "-q", "-B"] + pom + ["dependency:build-classpath", "-DincludeScope=" + ("runtime" if pom else "compile"),
                                                    "-Dmdep.outputFile=" + tmp], cwd=ROOT, check=True)
        os.replace(tmp, path)
    return open(path).read().strip()


def all_sources():
    files = []
    for root in ("src/main/java", "stubs"):
        for ext in ("kt", "java"):
            files += glob.glob(os.path.join(ROOT, root, "**", "*." + ext), recursive=True)
    # stubs/server holds the org's server stand-in, a test source root (pom.xml), not part of the app
    return sorted(f for f in (os.path.relpath(f, ROOT) for f in files) if not f.startswith("stubs/server/"))


def generated():
    """The R classes, compiled once per run (they are large) and then used from the class path."""
    out = os.path.join(BUILD, "gen-classes")
    gen = sorted(glob.glob(os.path.join(BUILD, "gen", "**", "*.java"), recursive=True))
    stamp = os.path.join(out, ".stamp")
    if not os.path.exists(stamp) or any(os.path.getmtime(g) > os.path.getmtime(stamp) for g in gen):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        subprocess.run(["javac", "-J-Xmx2g", "-nowarn", "-d", out, "-source", "17", "-target", "17"] + gen,
                       check=True, capture_output=True)
        open(stamp, "w").close()
    return out


def parse(output, kind, pattern):
    """Errors as (file, line, kind, message); javac's symbol line is added to its message."""
    errors = []
    for line in output.splitlines():
        m = re.match(pattern, line)
        if m:
            path = os.path.relpath(os.path.join(ROOT, m.group(1)), ROOT)
            errors.append((path, int(m.group(2)), kind, m.group(3).strip()))
        elif errors and line.strip().startswith("symbol:"):
            errors[-1] = errors[-1][:3] + (errors[-1][3] + " " + " ".join(line.split()),)
    return errors


def kotlinc(sources, out):
    """Compiles the Kotlin files of sources with its Java files in view; returns (errors, classes dir)."""
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    kt = [os.path.join(ROOT, s) for s in sources if s.endswith(".kt")]
    java = [os.path.join(ROOT, s) for s in sources if s.endswith(".java")]
    parcelize = [p for p in classpath("kotlinc-classpath.txt").split(":") if "kotlin-parcelize-compiler" in p]
    args = os.path.join(out, "..", os.path.basename(out) + ".args")
    with open(args, "w") as f:
        f.write("\n".join(['-d', out, '-cp', generated() + ":" + classpath("classpath.txt"), '-jvm-target', '17', '-no-stdlib',
                           '-no-reflect', '-nowarn', '-Xallow-kotlin-package', '-Xnullability-annotations=@android.annotation:warn', '-Xplugin=' + parcelize[0]] +
                          ['"%s"' % p for p in kt + java]))
    if not kt:
        return [], out
    lock = slot()
    proc = subprocess.run(["java", "-Xmx5g", "-Xss8m", "-cp", classpath("kotlinc-classpath.txt"),
                           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args],
                          capture_output=True, text=True, cwd=ROOT)
    lock.close()
    output = proc.stdout + proc.stderr
    errors = parse(output, "kotlin", r"^([^:\s][^:]*\.(?:kt|java)):(\d+):\d+: error: (.*)$")
    if proc.returncode != 0 and not errors:
        errors = [("(compiler)", 0, "kotlin", l) for l in output.splitlines()[-20:]]
    return errors, out


def javac(sources, kotlin_classes, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    java = [os.path.join(ROOT, s) for s in sources if s.endswith(".java")]
    args = os.path.join(out, "..", os.path.basename(out) + ".args")
    with open(args, "w") as f:
        f.write("\n".join(["-d", out, "-cp", kotlin_classes + ":" + generated() + ":" + classpath("classpath.txt"), "-nowarn",
                           "-Xlint:none", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                           "-encoding", "UTF-8", "-source", "17", "-target", "17", "-proc:none"] +
                          ['"%s"' % p for p in java]))
    lock = slot()
    proc = subprocess.run(["javac", "-J-Xmx4g", "@" + args], capture_output=True, text=True, cwd=ROOT)
    lock.close()
    return parse(proc.stdout + proc.stderr, "java", r"^([^:\s][^:]*\.java):(\d+): error: (.*)$")


def write_report(errors):
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    path = os.path.join(ROOT, "target", "errors.txt")
    with open(path, "w") as f:
        for e in sorted(set(errors)):
            f.write("%s\t%d\t%s\t%s\n" % e)
    files = {e[0] for e in errors}
    print("%d errors in %d files: %s" % (len(errors), len(files), path))


def errors():
    sources = all_sources()
    kt_errors, _ = kotlinc(sources, os.path.join(BUILD, "whole", "kotlin"))
    built = os.path.join(ROOT, "target", "classes")
    java_errors = javac(sources, built, os.path.join(BUILD, "whole", "java"))
    write_report(kt_errors + java_errors)


def grow(shrink=False):
    candidates = all_sources()
    if shrink:  # only drop from the current build set: a quick check after a merge
        listed = {l.strip() for l in open(os.path.join(ROOT, "buildset.txt")) if l.strip() and not l.startswith("#")}
        candidates = [c for c in candidates if c in listed]
    dropped = []
    rounds = 0
    report, java_seen = [], False
    while True:
        rounds += 1
        kt_errors, kt_out = kotlinc(candidates, os.path.join(BUILD, "grow", "kotlin"))
        bad = {e[0] for e in kt_errors}
        if rounds == 1:
            report += kt_errors
        if not bad:
            java_errors = javac(candidates, kt_out, os.path.join(BUILD, "grow", "java"))
            bad = {e[0] for e in java_errors}
            if not java_seen:
                report += java_errors
                java_seen = True
        print("round %d: %d files, %d with errors" % (rounds, len(candidates), len(bad)), flush=True)
        if "(compiler)" in bad:
            sys.exit("the compiler failed:\n" + "\n".join(e[3] for e in kt_errors))
        if not bad:
            break
        dropped += sorted(bad)
        candidates = [c for c in candidates if c not in bad]
    with open(os.path.join(ROOT, "buildset.txt"), "w") as f:
        f.write("# The build set: files (or glob patterns) that the build compiles, one a line;\n"
                "# `python3 tools/tree.py grow` rewrites it with the largest set that compiles.\n")
        f.write("\n".join(candidates) + "\n")
    write_report(report)
    print("build set: %d of %d files compile (%d left out); buildset.txt written"
          % (len(candidates), len(candidates) + len(dropped), len(dropped)))


if __name__ == "__main__":
    {"errors": errors, "grow": grow, "shrink": lambda: grow(True)}[sys.argv[1] if len(sys.argv) > 1 else "errors"]()
