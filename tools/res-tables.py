#!/usr/bin/env python3
"""Resources for the code's own numeric id tables (run by android-resources.sh before aapt).

usage: res-tables.py OUT_RES_DIR SRC_DIR... -- RES_DIR...
Reads every `name = 0x7f.../2131...;` of the Java id tables (ViewIds, StringResources, ...) and every
R.id/R.string/R.drawable name the code uses, and writes OUT_RES_DIR/values/public.xml, which pins each
table name to the table's value, and OUT_RES_DIR/values/tables.xml, which defines each name: ids,
strings with text from the name (keys, links and other values the code hides stay empty), drawables
as the one placeholder shape, unless a RES_DIR has the drawable as a file. aapt reads this dir last, so any resource the app or a library defines wins.
Raws are files in src/main/res/raw.
"""
import os, re, sys

TYPES = {0x08: 'drawable', 0x0a: 'id', 0x13: 'raw', 0x14: 'string'}
TABLE = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[34]\d{7})\s*;')
R_REF = re.compile(r'(?<![\w.])R\.(id|string|drawable|raw)\.(\w+)')
HIDDEN = re.compile(r'(_key|_secret|_app_id|_ID|_url(_\w+)?|(?<!menu_item_copy)(?<!menu_item_share)_link'
                    r'|_adress|^email_address)$')

out, rest = sys.argv[1], sys.argv[2:]
srcs, res = (rest[:rest.index('--')], rest[rest.index('--') + 1:]) if '--' in rest else (rest, [])
files = {('drawable', f.split('.')[0]) for r in res for d in os.listdir(r) if d.split('-')[0] == 'drawable'
         for f in os.listdir(os.path.join(r, d))}
pinned, named = {}, set()
for src in srcs:
    for d, _, fs in os.walk(src):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            s = open(os.path.join(d, f), encoding='utf-8', errors='ignore').read()
            named.update(R_REF.findall(s))
            if f.endswith('.java'):
                s = re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', s, flags=re.S))
                for name, v in TABLE.findall(s):
                    v = int(v, 0)
                    key = (TYPES[(v >> 16) & 0xff], name)
                    if pinned.setdefault(key, v) != v:
                        sys.exit('res-tables.py: %s/%s has two values: 0x%x, 0x%x' % (key + (pinned[key], v)))
named.update(pinned)
named -= files


def text(name):
    if HIDDEN.search(name):
        return ''
    return name if name.upper() == name else (name[0].upper() + name[1:]).replace('_', ' ')


os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(pinned.items(), key=lambda kv: kv[1]):
        w.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
    w.write('</resources>\n')
with open(os.path.join(out, 'values', 'tables.xml'), 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(named):
        if t == 'id':
            w.write('  <item type="id" name="%s"/>\n' % n)
        elif t == 'string':
            w.write('  <string name="%s">%s</string>\n' % (n, text(n)))
        elif t == 'drawable':
            w.write('  <item type="drawable" name="%s">@drawable/res_placeholder</item>\n' % n)
    w.write('</resources>\n')
print('res-tables.py: %d pinned, %d defined' % (len(pinned), len(named)))
