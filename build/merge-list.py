#!/usr/bin/env python3
"""git merge driver for build/left-out.txt: a three-way merge of the two sets (base, ours, theirs)."""
import sys
base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
merged = (base & ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write(''.join(p + '\n' for p in sorted(merged)))
