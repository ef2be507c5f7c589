#!/usr/bin/env python3
"""Build the source tree both compilers read: every .java/.kt under SRC except the pending ones,
as symlinks under OUT (kotlinc and javac then never see a pending file, not even via -sourcepath).

usage: active_src.py SRC PENDING_LIST OUT
PENDING_LIST: one path a line relative to SRC ('#' comments, blank lines ignored; a line ending in
'/' pends a whole folder). A missing list or the word 'none' means nothing is pending."""
import os, sys, shutil
src, lst, out = os.path.abspath(sys.argv[1]), sys.argv[2], os.path.abspath(sys.argv[3])
if out == src or out.startswith(src + os.sep) or src.startswith(out + os.sep):
    sys.exit('active_src.py: OUT must lie outside SRC (it is deleted and rebuilt)')
from r_replaced import REPLACED
pend, dirs = set(), []
if lst != 'none' and os.path.exists(lst):
    for line in open(lst, encoding='utf-8'):
        p = line.split('#', 1)[0].strip()
        if not p: continue
        (dirs.append(p) if p.endswith('/') else pend.add(p))
shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
n = skipped = 0; seen = set()
for dp, dns, fs in os.walk(src):
    dns.sort()
    for f in sorted(fs):
        if not f.endswith(('.java', '.kt')): continue
        rel = os.path.relpath(os.path.join(dp, f), src)
        if rel in REPLACED: continue
        if rel in pend or any(rel.startswith(d) for d in dirs):
            skipped += 1; seen.add(rel); continue
        d = os.path.join(out, os.path.dirname(rel)); os.makedirs(d, exist_ok=True)
        os.symlink(os.path.join(dp, f), os.path.join(out, rel)); n += 1
stale = sorted(pend - seen)
for s in stale[:20]: print('active_src.py: WARNING: pending entry names no file: %s' % s)
print('active_src.py: %d sources active, %d pending (%s)' % (n, skipped, lst))
