#!/usr/bin/env python3
"""Writes values/public.xml and values/ids_public.xml into a copy of the app's res folder, so that
aapt gives every resource of the app the id that the given com/caldedor/shortplay/R.java and
com/caldedor/basemodel/R.java hold. Only resources that exist are listed (aapt refuses others);
ids are declared as well. attr and anim keep aapt's own numbering (aapt v1 needs attr first)."""
import os, re, sys
import xml.etree.ElementTree as ET

base, res = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java/com/caldedor")
ids = {}
for r in ("shortplay/R.java", "basemodel/R.java"):
    kind = None
    for line in open(os.path.join(src, r), encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and kind not in (None, "attr", "anim", "styleable"):
            ids[(kind, m.group(1))] = int(m.group(2), 0)

existing = {}  # (type, R field name) -> resource name
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    path = os.path.join(res, folder)
    for f in sorted(os.listdir(path)):
        if kind != "values":
            name = f.split(".")[0]
            existing[(kind, name)] = name
            continue
        for el in ET.parse(os.path.join(path, f)).getroot():
            name = el.get("name")
            if name is None or el.tag in ("attr", "declare-styleable", "public"):
                continue
            t = el.get("type") if el.tag == "item" else el.tag
            t = {"string-array": "array", "integer-array": "array"}.get(t, t)
            existing[(t, name.replace(".", "_"))] = name

lines = []
for (kind, field), value in sorted(ids.items(), key=lambda e: e[1]):
    if kind == "id" or (kind, field) in existing:
        name = existing.get((kind, field), field)
        lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
declared = [f'  <item type="id" name="{f}"/>' for (k, f) in sorted(ids) if k == "id" and (k, f) not in existing]

os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
with open(os.path.join(res, "values", "ids_public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n" + "\n".join(declared) + "\n</resources>\n")
