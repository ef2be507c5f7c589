#!/usr/bin/env python3
"""Compare every hand-written R value in the sources with the table aapt just built.

Hand-written R classes (top-level p/R$<type>.java, or a nested p/R.java kept in
src/main/java) carry numbers that code and layouts rely on; if the merged table gives the
same name another number, findViewById & co. silently break.  Fix a mismatch by pinning the
name in res/values/public.xml -- except type attr (aapt1 always makes attr type 0x01, it
aborts with "First type is not attr!" otherwise) and whatever wanted type 0x01 (anim):
those hand-written classes must go, so build/flat_r.py generates them.

usage: check_r.py APP_R_JAVA SRC_MAIN_JAVA      env R_CHECK=fail (default) | warn
"""
import os, re, sys

app_r, src = sys.argv[1:3]
text = open(app_r, encoding='utf-8').read()
table = {}
for m in re.finditer(r'\n    public static final class (\w+) \{\n(.*?)\n    \}', text, re.S):
    for ty, n, v in re.findall(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);', m.group(2), re.S):
        table[(m.group(1), n)] = v
FIELD = re.compile(r'public\s+static\s+(?:final\s+)?(int(?:\[\])?)\s+(\w+)\s*=\s*(.*?);', re.S)

def norm(v):
    v = v.strip()
    if v.startswith('{'):
        return tuple(int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', v))
    try:
        return int(v, 0)
    except ValueError:
        return v

from r_replaced import REPLACED
problems, checked = [], 0
for dp, _, fs in os.walk(src):
    for f in fs:
        path = os.path.join(dp, f)
        if os.path.relpath(path, src) in REPLACED:
            continue
        m = re.fullmatch(r'R\$(\w+)\.java', f)
        if m:
            groups = [(m.group(1), open(path, encoding='utf-8').read())]
        elif f == 'R.java':
            body = open(path, encoding='utf-8').read()
            groups = [(g.group(1), g.group(2)) for g in
                      re.finditer(r'static\s+(?:final\s+)?class\s+(\w+)\s*\{(.*?)\n\s*\}', body, re.S)]
        else:
            continue
        for typ, body in groups:
            for _, name, v in FIELD.findall(body):
                checked += 1
                want = table.get((typ, name))
                if want is None:
                    problems.append('%s: %s/%s is not in the merged resources' % (path, typ, name))
                elif norm(v) != norm(want):
                    how = ('cannot be pinned with aapt1 -- delete the hand-written class'
                           if typ in ('attr', 'anim', 'styleable') else 'pin it in res/values/public.xml')
                    problems.append('%s: %s/%s = %s but aapt assigned %s (%s)' % (
                        path, typ, name, v.strip()[:40], want.strip()[:40], how))

mode = os.environ.get('R_CHECK', 'fail')
for p in problems[:50]:
    print('check_r.py: %s: %s' % ('ERROR' if mode == 'fail' else 'WARNING', p))
if len(problems) > 50:
    print('check_r.py: ... %d more' % (len(problems) - 50))
print('check_r.py: %d hand-written R values checked, %d problems' % (checked, len(problems)))
sys.exit(1 if problems and mode == 'fail' else 0)
