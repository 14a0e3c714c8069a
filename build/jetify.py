#!/usr/bin/env python3
"""Moves ARouter's android.support references to AndroidX, as the Android build's Jetifier does for it.

  python3 build/jetify.py DIR          rewrites the .class files under DIR in place
  python3 build/jetify.py IN.jar OUT.jar

Only class-file constant-pool strings change (names, descriptors, string constants); a second run changes nothing.
"""
import os, re, struct, sys, zipfile

MAP = {
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/annotation': 'androidx/annotation',
}
MAP.update({k.replace('/', '.'): v.replace('/', '.') for k, v in list(MAP.items())})
PAT = re.compile('|'.join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)) + r'(?![\w$])')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].decode('latin-1')
            s = PAT.sub(lambda m: MAP[m.group(0)], s).encode('latin-1')
            out.append(b'\x01' + struct.pack('>H', len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def main(args):
    if len(args) == 1:
        for dp, _, fs in os.walk(args[0]):
            for f in fs:
                if f.endswith('.class'):
                    p = os.path.join(dp, f)
                    with open(p, 'rb') as fh:
                        old = fh.read()
                    new = rewrite(old)
                    if new != old:
                        with open(p, 'wb') as fh:
                            fh.write(new)
    else:
        with zipfile.ZipFile(args[0]) as zin, zipfile.ZipFile(args[1], 'w', zipfile.ZIP_DEFLATED) as zout:
            for item in zin.infolist():
                data = zin.read(item.filename)
                zout.writestr(item, rewrite(data) if item.filename.endswith('.class') else data)


main(sys.argv[1:])
