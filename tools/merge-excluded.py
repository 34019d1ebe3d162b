#!/usr/bin/env python3
"""git merge driver for app/excluded-sources.txt (a sorted set of paths): a path stays listed when both sides
keep it, and a path that either side newly lists is listed.  Usage (git config): merge-excluded.py %O %A %B"""
import sys

def read(p):
    with open(p) as f:
        return {l.strip() for l in f if l.strip()}

base, ours, theirs = (read(p) for p in sys.argv[1:4])
merged = (base & ours & theirs) | (ours - base) | (theirs - base)
with open(sys.argv[2], 'w') as f:
    f.write(''.join(p + '\n' for p in sorted(merged)))
