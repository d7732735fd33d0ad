#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that res/ defines is pinned to its value in
the first commit's id tables (ViewIds = id, StringIds = string, ...), so numeric ids keep their values.
Run it after adding resources: python3 .ci/pin-ids.py"""
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java/com/galnotix')
res = os.path.join(root, 'src/main/res')
tables = {'ViewIds': 'id', 'StringIds': 'string', 'LayoutIds': 'layout', 'DrawableIds': 'drawable',
          'ColorResources': 'color', 'DimenResources': 'dimen', 'StyleIds': 'style', 'AttrResources': 'attr',
          'AnimationResources': 'anim', 'IntegerIds': 'integer', 'MenuIds': 'menu', 'MenuResources': 'menu',
          'ConfigResources': 'bool', 'MiscIds': 'xml'}
pinned = {}
for cls, typ in tables.items():
    text = open(os.path.join(src, cls + '.java')).read()
    for name, value in re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
        pinned.setdefault(typ, {})[name] = int(value, 0)
defined = set()
for path in glob.glob(os.path.join(res, '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.splitext(os.path.splitext(os.path.basename(path))[0])[0]
    if folder != 'values':
        defined.add((folder, name))
    text = open(path, errors='ignore').read() if path.endswith('.xml') else ''
    for typ, n in re.findall(r'@\+(id)/([\w.]+)', text):
        defined.add((typ, n))
    if folder == 'values' and not path.endswith('public.xml'):
        for tag, n in re.findall(r'<(string|color|dimen|style|attr|integer|bool|item type="id"|declare-styleable)\s+name="([\w.]+)"', text):
            typ = 'id' if tag.startswith('item') else tag
            defined.add((typ, n))
        for n in re.findall(r'<item\s+name="([\w.]+)"\s+type="id"', text):
            defined.add(('id', n))
lines = []
for typ, name in sorted(defined):
    value = pinned.get(typ, {}).get(name.replace('.', '_'))
    if value is not None:
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, value))
with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print('pinned %d resources' % len(lines))
