#!/usr/bin/env python3
"""Rewrites the pre-AndroidX (android.support) names that the served SmartRefreshLayout 2.1.0 classes
still use to their AndroidX names, in place, as Jetifier would in an Android build.
Usage: jetify-support.py <classes dir> <package dir under it>..."""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = s
            for old, new in MAP:
                t = t.replace(old.encode(), new.encode())
            changed |= t != s
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t)
            pos += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None

for sub in sys.argv[2:]:
    for root, _, files in os.walk(os.path.join(sys.argv[1], sub)):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(root, f)
                new = rewrite(open(p, 'rb').read())
                if new is not None:
                    open(p, 'wb').write(new)
