#!/usr/bin/env python3
"""Staged build script: puts the first commit's files that don't compile on build/left-out.txt.

  python3 build/prune.py [FILE|DIR ...]   try to bring these (paths under src/main/java) back in first
  python3 build/prune.py --all            try every file of the list

Each round compiles (mvn compile), puts each first-commit file with an error on the list, then every file
that names a class declared only in listed files, until the build passes. A file that is not on the first
commit's list (new code, stubs/) and has an error stops it: mend that by hand.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/left-out.txt')
os.chdir(ROOT)

def first_commit_files():
    root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
    out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], capture_output=True, text=True).stdout
    return {p[len('src/main/java/'):] for p in out.split('\n') if p}

def read_list():
    with open(LIST) as f:
        return {l.strip() for l in f if l.strip()}

def write_list(s):
    with open(LIST, 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(s)))

DECL = re.compile(r'^(?:public |internal |private |open |abstract |final |data |sealed |enum |annotation |inner |value |fun )*'
                  r'(?:class|interface|object|enum|@interface|typealias)\s+([A-Za-z_$][\w$]*)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
TOK = re.compile(r'[A-Za-z_$][\w$]*')

def info(rel):
    try:
        text = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
    except FileNotFoundError:
        return None
    m = PKG.search(text)
    pkg = m.group(1) if m else ''
    names = set(DECL.findall(text))
    return pkg, names, set(IMP.findall(text)), set(TOK.findall(text))

def closure(left, first):
    """Adds the files that name a class declared only in listed files."""
    allf = {}
    for dp, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(dp, f), SRC)
                allf[rel] = info(rel)
    declared = {}  # qualified name -> files declaring it
    for rel, (pkg, names, _, _) in allf.items():
        for n in names:
            declared.setdefault(pkg + '.' + n, set()).add(rel)
    users = {}  # qualified name -> files naming it
    for rel, (pkg, _, imps, toks) in allf.items():
        for q in imps:
            users.setdefault(q, set()).add(rel)
        for t in toks:
            users.setdefault(pkg + '.' + t, set()).add(rel)
    todo = list(left)
    while todo:
        rel = todo.pop()
        if rel not in allf:
            continue
        pkg, names, _, _ = allf[rel]
        for n in names:
            q = pkg + '.' + n
            if declared[q] <= left:
                for u in users.get(q, ()):
                    if u not in left and u in first:
                        left.add(u); todo.append(u)
    return left

ERR = re.compile(r'(?:file://)?(/\S+?/target/app-src/(\S+?\.(?:kt|java)))(?::\[?\d+)')
ERR2 = re.compile(r'(/\S+?\.(?:kt|java))(?::\[?\d+)')

def compile_errors():
    r = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], capture_output=True, text=True)
    if r.returncode == 0:
        return set(), set(), ''
    ours, other = set(), set()
    for line in r.stdout.splitlines():
        if not line.startswith('[ERROR]') and not line.startswith('e: '):
            continue
        m = ERR.search(line)
        if m:
            ours.add(m.group(2))
        else:
            m2 = ERR2.search(line)
            if m2:
                other.add(m2.group(1))
    return ours, other, r.stdout

def main():
    # the first commit's files, and the new files that are listed (they wait for a class that is itself left out)
    left = read_list()
    first = first_commit_files()
    waiting = left - first
    first |= waiting
    args = sys.argv[1:]
    if args == ['--all']:
        # a class that stands twice (the X.N pieces) is built once: its pieces stay listed
        left = {p for p in left if re.search(r'\.\d+\.(kt|java)$', p)} | waiting
    else:
        for a in args:
            a = a[len('src/main/java/'):] if a.startswith('src/main/java/') else a
            # a folder brings in its files but not the X.N pieces of a class, which only come by name
            left = {p for p in left if not (p == a or (p.startswith(a.rstrip('/') + '/') and not re.search(r'\.\d+\.(kt|java)$', p)))}
    left = closure(left, first)
    rounds = 0
    while True:
        rounds += 1
        write_list(left)
        ours, other, out = compile_errors()
        open(f'target/prune-round-{rounds}.log', 'w').write(out)
        print(f'round {rounds}: {len(ours)} files with errors, {len(left)} left out', flush=True)
        if not ours and not other:
            if out:
                print(out[-3000:]); sys.exit(1)
            break
        # javac leaves Lombok's members ungenerated while other files fail: a Lombok class's errors wait for the rest
        lombok = {p for p in ours if 'import lombok' in open(os.path.join(SRC, p), errors='replace').read()}
        if ours - lombok:
            ours -= lombok
        bad = {p for p in ours if p not in first}
        if not (ours - bad):
            print('errors outside the first commit\'s files:', *sorted(bad | other), sep='\n  ')
            print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:6000])
            sys.exit(1)
        left = closure(left | (ours - bad), first)
    print(f'build passes: {len(first) - len(left & first)} of {len(first)} first-commit files in')

main()
