#!/usr/bin/env python3
"""Shrinks or grows the exclude list in <repo>/pom.xml to the fixed point: compiles with
`mvn -o -q -B compile`; every file that fails is added to the list; repeats until it compiles.
Usage: tools/exclude-fixpoint.py REPO [--reset]
--reset first empties the list down to com/caldedor/look/**, com/bytedance/**, com/ss/** and
then grows it again (use this to bring in files that now compile). Prints the files added."""
import re, subprocess, sys
repo = sys.argv[1]
pom = repo + '/pom.xml'
KEEP = ['com/caldedor/look/**', 'com/bytedance/**', 'com/ss/**']
def write(entries):
    s = open(pom).read()
    m = re.search(r'(<excludes>\n)(.*?)(\s*</excludes>)', s, re.S)
    new = sorted(set(entries), key=lambda x: (not x.endswith('**'), x))
    body = ''.join(f'                    <exclude>{x}</exclude>\n' for x in new).rstrip('\n')
    open(pom, 'w').write(s[:m.start(2)] + body + s[m.end(2):])
def read():
    s = open(pom).read()
    m = re.search(r'(<excludes>\n)(.*?)(\s*</excludes>)', s, re.S)
    return re.findall(r'<exclude>([^<]+)</exclude>', m.group(2))
before = set(read())
if '--reset' in sys.argv:
    write(KEEP)
import glob, os
def clear_app_classes():
    """Deletes the classes compiled from the app's and the stand-ins' sources (not the unpacked AARs'),
    so a file excluded in this round can't leave a stale class behind."""
    for root in (repo + '/src/main/java', repo + '/stubs'):
        for src in glob.glob(root + '/**/*.kt', recursive=True) + glob.glob(root + '/**/*.java', recursive=True):
            rel = os.path.splitext(os.path.relpath(src, root))[0]
            for pat in (rel + '.class', rel + '$*.class', rel + 'Kt.class', rel + 'Kt$*.class'):
                for f in glob.glob(repo + '/target/classes/' + pat):
                    os.remove(f)
for it in range(40):
    clear_app_classes()
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=repo, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(repo + '/target/fixpoint.log', 'w').write(out)
    if r.returncode == 0:
        break
    files = set(re.findall(r'filtered-src/([^:\s\]\[]+\.(?:kt|java))', out))
    if not files:
        print('build fails without a source file to blame; see target/fixpoint.log'); print(out[-3000:]); sys.exit(1)
    write(read() + sorted(files))
    print('round', it, 'excluded', len(files), flush=True)
after = set(read())
print('now in the build (removed from list):', sorted(before - after))
print('newly excluded:', sorted(after - before))
