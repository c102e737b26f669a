"""Rewrites three habits of newer AAR resources that Debian's aapt (v1) rejects. Usage: fix-aar-res.py <res dir>"""
import os
import re
import sys

res = sys.argv[1]
for folder, _, files in os.walk(res):
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(folder, name)
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if os.path.basename(folder).startswith('values'):
            # inside declare-styleable, an android: attr takes no format, and each attr stands once
            def styleable(m):
                seen = set()

                def attr(a):
                    name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if not name.startswith('android:'):
                        return a.group(0)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return re.sub(r'\s+format="[^"]*"', '', a.group(0))
                return re.sub(r'<attr\b[^>]*/>', attr, m.group(0))
            fixed = re.sub(r'<declare-styleable[^>]*[^/]>.*?</declare-styleable>', styleable, fixed, flags=re.S)
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)

# ids that layouts name with @id/ before any @+id/ declares them
ids = set()
for folder, _, files in os.walk(res):
    if os.path.basename(folder).startswith('layout'):
        for name in files:
            with open(os.path.join(folder, name), encoding='utf-8') as f:
                ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', f.read()))
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'fixup_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n' + ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
