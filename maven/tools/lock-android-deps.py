#!/usr/bin/env python3
"""Developer tool (not run by CI): resolve Android dependencies the way Gradle would and
write them as a flat, exclusion-free list into aars/pom.xml.

Why: Maven takes a dependency's type from the *declaring* POM (default jar). Many Android
POMs (material, KMP roots of androidx, third-party libs) name AAR dependencies without
<type>aar</type>, and androidx pins atomic groups with exact ranges [x,x] that Maven cannot
mediate. Gradle reads <packaging> of the target POM and takes the highest version; this
script does the same, then writes every artifact with its real type and <exclusions>*</exclusions>
so Maven only downloads what is listed.

Usage: python3 tools/lock-android-deps.py tools/android-deps.txt aars/pom.xml
  android-deps.txt: one groupId:artifactId:version per line (# comments allowed).
POMs are fetched into ~/.m2 with 'mvn dependency:get' (only the POM files)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS_PREFIX = ('org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.kotlin:kotlin-bom')

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in set(coords) if not os.path.exists(pom_path(*c))]
    def get(c):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom',
                        '-Dtransitive=false'], capture_output=True)
        return c, os.path.exists(pom_path(*c))
    with ThreadPoolExecutor(8) as ex:
        for c, ok in ex.map(get, missing):
            if not ok:
                print('WARNING: POM not served:', ':'.join(c), file=sys.stderr)

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:  # alpha/beta/rc sort before the release
            out.append((1, 0, p))
    out.append((1.5, 0, ''))
    return out

def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

_cache = {}
def load(g, a, v):
    """Return dict(packaging, props, deps[list], mgmt{ga:v})"""
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        _cache[key] = None
        return None
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pinfo = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pinfo:
            props.update(pinfo['props'])
            mgmt.update(pinfo['mgmt'])
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    if dm is not None:
        for d in dm:
            dg, da, dv = sub(t(d, 'groupId')), sub(t(d, 'artifactId')), t(d, 'version')
            if dv is None:
                continue
            dv = sub(dv)
            if t(d, 'scope') == 'import':
                bom = load(dg, da, clean(dv))
                if bom:
                    for k, val in bom['mgmt'].items():
                        mgmt.setdefault(k, val)
            else:
                mgmt[(dg, da)] = dv
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            scope = t(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true':
                continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = t(d, 'version')
            dv = sub(dv) if dv else mgmt.get((dg, da))
            if dv is None:
                print(f'WARNING: no version for {dg}:{da} in {g}:{a}:{v}', file=sys.stderr)
                continue
            deps.append((dg, da, clean(sub(dv))))
    # androidx publishes its 'atomic group' constraints as <dependencyManagement> entries of the same group
    own = {}
    if dm is not None:
        for d in dm:
            dg, dv = sub(t(d, 'groupId') or ''), t(d, 'version')
            if dg == g and dv and t(d, 'scope') != 'import':
                own[(dg, sub(t(d, 'artifactId')))] = clean(sub(dv))
    info = dict(packaging=t(root, 'packaging') or 'jar', props=props, deps=deps, mgmt=mgmt, constraints=own)
    _cache[key] = info
    return info

def clean(v):
    """Version or range -> one version (exact [x,x] or [x] -> x; [a,b) -> a; [a,b] -> b)."""
    v = v.strip()
    if v[:1] in '[(':
        lo, _, hi = v.strip('[]()').partition(',')
        if v.endswith(']') and hi.strip():
            return hi.strip()
        return lo.strip()
    return v

DROP = set()  # from lines '-G:A'
PINS = {}  # (g, a or '*') -> version, from lines ending in '!'

def pinned(k, v):
    return PINS.get(k, PINS.get((k[0], '*'), v))

def resolve(roots):
    sel = {}
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = pinned((g, a), v)
    while True:
        req = dict(sel)
        seen, queue = set(), list(sel.keys())
        frontier_fetch = []
        while queue:
            ga = queue.pop()
            if ga in seen:
                continue
            seen.add(ga)
            info = load(ga[0], ga[1], sel.get(ga, req[ga]))
            if info is None:
                continue
            for k, dv in info['constraints'].items():
                if k in req and vkey(dv) > vkey(req[k]) and pinned(k, dv) == dv:
                    if load(k[0], k[1], dv) is None:
                        print(f'WARNING: constraint {k[0]}:{k[1]}:{dv} from {ga[0]}:{ga[1]} not served, kept {req[k]}',
                              file=sys.stderr)
                        continue
                    req[k] = dv
            for dg, da, dv in info['deps']:
                k = (dg, da)
                if k not in req or vkey(dv) > vkey(req[k]):
                    req[k] = pinned(k, dv)
                if k not in seen:
                    queue.append(k)
        if req == sel:
            return sel
        sel = req

def kind(g, a, v):
    info = load(g, a, v)
    if info is None:
        return None
    pk = info['packaging']
    # Kotlin-multiplatform root module: the real code is in <a>-android / <a>-jvm
    if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in info['deps']):
        return 'pom'
    if pk == 'aar':
        return 'aar'
    if pk == 'pom':
        return 'pom'
    return 'jar'

def main():
    listfile, target = sys.argv[1], sys.argv[2]
    roots = []
    for line in open(listfile):
        line = line.split('#')[0].strip()
        if line:
            if line.startswith('-'):  # -G:A or -G:* : not a class-path artifact here (metadata or desktop-only)
                DROP.add(tuple(line[1:].split(':')[:2]))
                continue
            g, a, v = line.split(':')
            if v.endswith('!'):
                PINS[(g, a)] = v = v[:-1]
                if a == '*':
                    continue
            roots.append((g, a, v))
    fetch(roots)
    sel = resolve(roots)
    lines = []
    for (g, a), v in sorted(sel.items()):
        if f'{g}:{a}'.startswith(SKIP_GROUPS_PREFIX) or (g, a) in DROP or (g, '*') in DROP:
            continue
        k = kind(g, a, v)
        if k in (None, 'pom'):
            continue
        typ = '<type>aar</type>' if k == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                     f'<version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId>'
                     f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')
    s = open(target).read()
    s = re.sub(r'(<!-- BEGIN GENERATED[^\n]*\n).*?(\s*<!-- END GENERATED)',
               lambda m: m.group(1) + '\n'.join(lines) + m.group(2), s, flags=re.S)
    open(target, 'w').write(s)
    print(f'{len(lines)} artifacts written to {target}')

if __name__ == '__main__':
    main()
