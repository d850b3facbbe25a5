#!/usr/bin/env python3
"""Lays out the app's sources for the compilers: every .kt/.java file under src/main/java except
those that left-out.txt names, as symbolic links in OUT (kotlinc and javac take whole folders).
Usage: sources.py REPO_DIR OUT_DIR [test]
With 'test', the same for the tests under src/test/java: their lines in left-out.txt start with 'test:'.
left-out.txt: one path under src/main/java a line, then whitespace and '#' and the reason;
a line that ends in '/' leaves out that whole folder; blank lines and lines starting with # are skipped."""
import os, shutil, sys

repo, out = sys.argv[1], sys.argv[2]
tests = len(sys.argv) > 3 and sys.argv[3] == 'test'
src = os.path.join(repo, 'src', 'test' if tests else 'main', 'java')
files, folders = set(), []
for line in open(os.path.join(repo, 'left-out.txt'), encoding='utf-8'):
    path = line.split('#', 1)[0].strip()
    if not path or path.startswith('test:') != tests:
        continue
    path = path[len('test:'):] if tests else path
    if not os.path.exists(os.path.join(src, path)):
        sys.exit(f'left-out.txt names {path}, which is not under {os.path.relpath(src, repo)}')
    (folders.append(path.rstrip('/') + '/') if path.endswith('/') else files.add(path))
shutil.rmtree(out, ignore_errors=True)
count = 0
for root, _, names in os.walk(src):
    for n in names:
        if not n.endswith(('.kt', '.java')):
            continue
        rel = os.path.relpath(os.path.join(root, n), src)
        if rel in files or any(rel.startswith(f) for f in folders):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, n)), dest)
        count += 1
print(f'sources.py: {count} {"test" if tests else "source"} files in the build')
