#!/usr/bin/env python3
"""Dev-time dependency locker for Android libraries under Maven.

Reads tools/deps-main.txt and tools/deps-test.txt (one groupId:artifactId:version per line),
walks the POM graph with Gradle-like semantics and rewrites the generated sections of
android-libs/pom.xml and android-test-libs/pom.xml with a flat, fully pinned dependency list
(every entry non-transitive), each entry typed aar/jar from the artifact's own <packaging>.

Why: Maven cannot resolve androidx graphs itself (exact version ranges without metadata,
POMs that omit <type>aar</type>, nearest-wins instead of highest-wins).

Only `mvn` is used to download POMs (batched through a throw-away pom).
Run from the repository root: python3 tools/lock.py
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MISSING = set()
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
WORK = os.path.join(ROOT, 'target', 'lock')


def vkey(v):
    """Rough Maven ComparableVersion: numbers numerically, qualifiers alpha<beta<rc<(release)."""
    parts = re.split(r'[.\-]', v)
    order = {'alpha': -5, 'a': -5, 'beta': -4, 'b': -4, 'milestone': -3, 'm': -3, 'rc': -2, 'cr': -2, 'snapshot': -1}
    key = []
    for p in parts:
        m = re.match(r'^(\d+)(.*)$', p)
        if m:
            key.append((1, int(m.group(1)), 0))
            if m.group(2):
                q = m.group(2).lower()
                qn = re.match(r'([a-z]+)(\d*)', q)
                key.append((0, order.get(qn.group(1), 0) if qn else 0, int(qn.group(2) or 0) if qn else 0))
        else:
            q = p.lower()
            qn = re.match(r'([a-z]+)(\d*)', q)
            key.append((0, order.get(qn.group(1), 0) if qn else 0, int(qn.group(2) or 0) if qn else 0))
    while key and key[-1] == (1, 0, 0):
        key.pop()
    return key


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch_poms(gavs):
    gavs = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})
    if not gavs:
        return
    os.makedirs(WORK, exist_ok=True)
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
        f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v in gavs)
    with open(os.path.join(WORK, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-f', os.path.join(WORK, 'pom.xml'), 'dependency:resolve', '-Dsilent=true'],
                       capture_output=True, text=True)
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if missing:
        # fall back to one by one to see which one is broken
        for g, a, v in missing:
            subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           capture_output=True, text=True)
        missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
        MISSING.update(missing)


def txt(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


class Pom:
    cache = {}

    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        root = ET.parse(pom_path(g, a, v)).getroot()
        self.root = root
        self.packaging = txt(root, 'packaging') or 'jar'
        par = root.find(NS + 'parent')
        self.parent = (txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version')) if par is not None else None

    @classmethod
    def get(cls, g, a, v):
        k = (g, a, v)
        if k not in cls.cache:
            if k in MISSING:
                raise KeyError(k)
            fetch_poms([k])
            if not os.path.exists(pom_path(*k)):
                raise KeyError(k)
            cls.cache[k] = Pom(g, a, v)
        return cls.cache[k]

    def chain(self):
        c = [self]
        p = self
        while p.parent:
            p = Pom.get(*p.parent)
            c.append(p)
        return c

    def props(self):
        props = {}
        for p in reversed(self.chain()):
            pe = p.root.find(NS + 'properties')
            if pe is not None:
                for e in pe:
                    props[e.tag.replace(NS, '')] = (e.text or '').strip()
            props['project.version'] = txt(p.root, 'version') or (p.parent[2] if p.parent else '')
            props['project.groupId'] = txt(p.root, 'groupId') or (p.parent[0] if p.parent else '')
        props['project.version'] = self.v
        props['project.groupId'] = self.g
        props['pom.version'] = self.v
        props['version'] = self.v
        if self.parent:
            props['project.parent.version'] = self.parent[2]
            props['parent.version'] = self.parent[2]
        return props

    def interp(self, s, props):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def managed(self):
        props = self.props()
        out = {}
        for p in reversed(self.chain()):
            dm = p.root.find(NS + 'dependencyManagement')
            if dm is None or dm.find(NS + 'dependencies') is None:
                continue
            for d in dm.find(NS + 'dependencies'):
                g, a, v = (self.interp(txt(d, t), props) for t in ('groupId', 'artifactId', 'version'))
                if txt(d, 'scope') == 'import':
                    out.update(Pom.get(g, a, v).managed())
                else:
                    out[(g, a)] = v
        return out

    def deps(self):
        props = self.props()
        man = None
        out = []
        for p in self.chain():
            de = p.root.find(NS + 'dependencies')
            if de is None:
                continue
            for d in de:
                scope = txt(d, 'scope') or 'compile'
                if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
                    continue
                g, a, v = (self.interp(txt(d, t), props) for t in ('groupId', 'artifactId', 'version'))
                if txt(d, 'classifier'):
                    continue
                if v is None:
                    if man is None:
                        man = self.managed()
                    v = man.get((g, a))
                if v is None:
                    print(f'WARN no version for {g}:{a} in {self.g}:{self.a}:{self.v}', file=sys.stderr)
                    continue
                excl = set()
                ex = d.find(NS + 'exclusions')
                if ex is not None:
                    for e in ex:
                        excl.add((txt(e, 'groupId'), txt(e, 'artifactId')))
                out.append((g, a, v, frozenset(excl)))
        return out


def range_version(v):
    """'[1.6.1]' / '[1.6.1,1.6.1]' / '[1.0,)' -> a concrete version (lower bound; Gradle prefers it too
    when nothing higher is requested)."""
    v = v.strip()
    if v[0] in '[(':
        inner = v[1:-1]
        lo = inner.split(',')[0].strip()
        hi = inner.split(',')[1].strip() if ',' in inner else lo
        return lo or hi
    return v


def excluded(excl, g, a):
    return any((eg in ('*', g)) and (ea in ('*', a)) for eg, ea in excl)


def resolve(roots):
    selected = {}
    for g, a, v in roots:
        if (g, a) not in selected or vkey(v) > vkey(selected[(g, a)]):
            selected[(g, a)] = v
    for it in range(50):
        requested = {}
        reach = {}  # (g,a) -> set of roots labels
        stack = [((g, a), frozenset(), None) for g, a, v in roots]
        seen = set()
        edges = []
        while stack:
            ga, excl, via = stack.pop()
            if (ga, excl) in seen:
                continue
            seen.add((ga, excl))
            try:
                pom = Pom.get(ga[0], ga[1], selected[ga])
                pdeps = pom.deps()
            except KeyError as e:
                print(f'NOT SERVED: {e} (wanted by {via})', file=sys.stderr)
                continue
            for g, a, v, dex in pdeps:
                if excluded(excl, g, a):
                    continue
                v = range_version(v)
                requested.setdefault((g, a), set()).add(v)
                edges.append((ga, (g, a)))
                if (g, a) not in selected:
                    selected[(g, a)] = v
                stack.append(((g, a), excl | dex, ga))
        changed = False
        for ga, vs in requested.items():
            best = max(vs | {selected[ga]}, key=vkey)
            if best != selected[ga]:
                selected[ga] = best
                changed = True
        if not changed:
            live = {ga for ga, _ in seen}
            return {ga: v for ga, v in selected.items() if ga in live}, edges
    sys.exit('no fixpoint')


def artifact_type(g, a, v):
    pom = Pom.get(g, a, v)
    if pom.packaging == 'aar':
        return 'aar'
    if pom.packaging == 'pom':
        return 'pom'
    # Kotlin-multiplatform anchor (e.g. androidx.compose.ui:ui): its POM points at a-android / a-jvm and
    # there is no artifact of its own worth putting on a class path.
    for dg, da, dv, _ in pom.deps():
        if dg == g and da in (a + '-android', a + '-jvm', a + '-desktop') and range_version(dv) == v:
            return 'pom'
    return 'jar'


def read_roots(name):
    roots = []
    with open(os.path.join(ROOT, 'tools', name)) as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                g, a, v = line.split(':')
                roots.append((g, a, v))
    return roots


def closure(roots, selected, edges):
    adj = {}
    for s, d in edges:
        adj.setdefault(s, set()).add(d)
    out = set()
    stack = [(g, a) for g, a, _ in roots]
    while stack:
        x = stack.pop()
        if x in out:
            continue
        out.add(x)
        stack.extend(adj.get(x, ()))
    return out


def xml_list(gas, selected):
    lines = []
    for g, a in sorted(gas):
        v = selected[(g, a)]
        t = artifact_type(g, a, v)
        if t == 'pom':
            continue
        tt = '<type>aar</type>' if t == 'aar' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    return '\n'.join(lines)


def splice(path, body):
    s = open(path).read()
    new, n = re.subn(r'(<!-- BEGIN GENERATED by tools/lock.py -->).*?(\n\s*<!-- END GENERATED -->)',
                     lambda m: m.group(1) + '\n' + body + m.group(2), s, flags=re.S)
    if n != 1:
        sys.exit(f'no generated section in {path}')
    open(path, 'w').write(new)


def main():
    main_roots = read_roots('deps-main.txt')
    test_roots = read_roots('deps-test.txt')
    # one resolution over both, so main and test see the same versions (like Gradle's test classpath)
    selected, edges = resolve(main_roots + test_roots)
    # a version asked for only on the way to the fixpoint may be unserved; only the chosen ones must exist
    missing = sorted(x for x in MISSING if selected.get((x[0], x[1])) == x[2])
    if missing:
        sys.exit('POMs not served: ' + ' '.join(':'.join(x) for x in missing))
    main_set = closure(main_roots, selected, edges)
    test_set = closure(test_roots, selected, edges) - main_set
    # prefetch POMs (already there) and report
    splice(os.path.join(ROOT, 'android-libs', 'pom.xml'), xml_list(main_set, selected))
    splice(os.path.join(ROOT, 'android-test-libs', 'pom.xml'), xml_list(test_set, selected))
    for g, a in sorted(main_set | test_set):
        print(f'{g}:{a}:{selected[(g, a)]}:{artifact_type(g, a, selected[(g, a)])}'
              + ('  (test)' if (g, a) in test_set else ''))


if __name__ == '__main__':
    main()
