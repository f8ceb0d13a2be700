#!/usr/bin/env python3
"""Recomputes build/left-out.txt: the largest set of source files (src/main/java and stubs/) that
compiles, found by compiling everything (Kotlin, then javac) and dropping the files that fail until
the rest compiles. Run from the project's root after `mvn -q generate-sources` (aapt, AARs):

    python3 build/left-out.py [--write] [--work DIR]

Round 1's full compiler output (DIR/kotlin1.txt, DIR/javac1.txt) shows every gap at once.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
M2 = os.path.expanduser('~/.m2/repository')
args = sys.argv[1:]
work = args[args.index('--work') + 1] if '--work' in args else os.path.join(ROOT, 'target/left-out')
os.makedirs(work, exist_ok=True)
target = os.path.join(ROOT, 'target')

files = {}
for root in (os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')):
    for dirpath, _, names in os.walk(root):
        for name in names:
            if name.endswith('.java') or name.endswith('.kt'):
                path = os.path.join(dirpath, name)
                files[os.path.relpath(path, root)] = path
by_path = {os.path.realpath(v): k for k, v in files.items()}

# R: the app's R from aapt (nested classes made non-final as AndroidPrep does), the libraries' thin Rs
rdir = os.path.join(work, 'r')
shutil.rmtree(rdir, ignore_errors=True)
shutil.copytree(os.path.join(target, 'generated-sources/r'), rdir)
rfiles = glob.glob(rdir + '/**/*.java', recursive=True)

# class path: the AARs' jars (not target/classes, which holds the app's own classes of earlier builds)
jars = os.path.join(work, 'aarjars')
if not os.path.isdir(jars):
    os.makedirs(jars)
    for aar in open(os.path.join(target, 'aars/main.path')).read().strip().split(':'):
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    out = os.path.join(jars, os.path.basename(aar)[:-4] + '__' + os.path.basename(name))
                    with open(out, 'wb') as fh:
                        fh.write(z.read(name))
cpfile = os.path.join(work, 'classpath.txt')
if not os.path.exists(cpfile):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], check=True)
cp = sorted(glob.glob(jars + '/*.jar')) + [p for p in open(cpfile).read().strip().split(':') if p.endswith('.jar')]
kotlinc = ':'.join(os.path.join(M2, p) for p in [
    'org/jetbrains/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar'])

rounds = {'kotlin': 0, 'javac': 0}


def run(tool, command, out_dir, pattern):
    rounds[tool] += 1
    result = subprocess.run(command, capture_output=True, text=True)
    text = result.stdout + result.stderr
    with open(os.path.join(work, f'{tool}{rounds[tool]}.txt'), 'w') as fh:
        fh.write(text)
    failed = {by_path.get(os.path.realpath(m.group(1))) for m in re.finditer(pattern, text, re.M)} - {None}
    if result.returncode != 0 and not failed:
        sys.exit(f'{tool} failed outside the sources:\n{text[-3000:]}')
    return failed


def compile_kotlin(current):
    out = os.path.join(work, 'kotlin-classes')
    shutil.rmtree(out, ignore_errors=True)
    kt = [files[f] for f in current if f.endswith('.kt')]
    if not kt:
        return set(), out
    with open(os.path.join(work, 'kotlin-args'), 'w') as fh:
        fh.write('\n'.join(['-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                            '-Xskip-metadata-version-check', '-cp', ':'.join(cp)]
                           + kt + [files[f] for f in current if f.endswith('.java')] + rfiles))
    return run('kotlin', ['java', '-Xmx3g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                          '@' + os.path.join(work, 'kotlin-args')], out, r'^(\S+\.kt):\d+:\d+: error: '), out


def compile_java(current, kotlin_out):
    out = os.path.join(work, 'java-classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(work, 'javac-args'), 'w') as fh:
        fh.write('\n'.join(['-d', out, '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                            '--release', '17', '-cp', ':'.join([kotlin_out] + cp)]
                           + [files[f] for f in current if f.endswith('.java')] + rfiles))
    return run('javac', ['javac', '-J-Xmx3g', '@' + os.path.join(work, 'javac-args')], out,
               r'^(\S+\.java):\d+: error: ')


current = set(files)
while True:
    failed, kotlin_out = compile_kotlin(current)
    if not failed:
        failed = compile_java(current, kotlin_out)
        if not failed:
            break
    current -= failed
    print(f'{len(failed)} files fail; {len(current)} left to try', flush=True)
left_out = sorted(set(files) - current)
print(f'compiles: {len(current)}, left out: {len(left_out)}')
if '--write' in args:
    with open(os.path.join(ROOT, 'build/left-out.txt'), 'w') as fh:
        fh.write('\n'.join(left_out) + '\n')
