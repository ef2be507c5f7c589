#!/usr/bin/env python3
"""Recompute pending.txt: start from every source under src/main/java, drop the files kotlinc or
javac reports errors in, and repeat until both compile what is left; everything dropped is pending.

usage: bash build/compile-all.sh (once, for the class path and generated R), then
       python3 build/shrink_pending.py            (XMX=2g to use less memory; default 4g)
It rewrites pending.txt (keeping its leading comment lines) and says which files left or joined it."""
import os, re, subprocess, sys, shutil
B=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); T=B+'/target'; O=T+'/pend-iter'; SRC=B+'/src/main/java'; G=T+'/generated-sources'
REPO=os.path.expanduser('~/.m2/repository'); J=REPO+'/org/jetbrains'; KV='2.0.21'
from r_replaced import REPLACED as replaced
allf=[]
for dp,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java','.kt')):
            r=os.path.relpath(os.path.join(dp,f),SRC)
            if r not in replaced: allf.append(r)
C=set(allf)
cp=open(T+'/compile-all/cp.txt').read().strip()
aj=subprocess.run("find %s/aapt-work/main -path '*/classes.jar' -o -path '*/libs/*.jar'"%T,shell=True,capture_output=True,text=True).stdout.split()
CP=':'.join(aj)+':'+cp
KCP=':'.join([J+'/kotlin/kotlin-compiler/%s/kotlin-compiler-%s.jar'%(KV,KV),J+'/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar'%(KV,KV),J+'/kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar'%(KV,KV),J+'/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',J+'/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',J+'/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',J+'/annotations/13.0/annotations-13.0.jar'])
LOMBOK=REPO+'/org/projectlombok/lombok/1.18.34/lombok-1.18.34.jar'
def errfiles(log, ext):
    out=set()
    for m in re.finditer(r'(?m)^(?:e: )?(?:file://)?([^:\s]+\.%s):\d+:(?:\d+:)? error'%ext, log):
        p=m.group(1)
        if 'pend-iter/src/main/java/' in p: out.add(p.split('pend-iter/src/main/java/')[-1])
    return out
rnd=0
while True:
    rnd+=1
    L=O+'/src/main/java'; shutil.rmtree(O,ignore_errors=True); os.makedirs(L)
    for r in C:
        d=os.path.join(L,os.path.dirname(r)); os.makedirs(d,exist_ok=True); os.symlink(os.path.join(SRC,r),os.path.join(L,r))
    kts=[r for r in C if r.endswith('.kt')]
    os.makedirs(O+'/k'); os.makedirs(O+'/j')
    if kts:
        k=subprocess.run(['java','-Xmx'+os.environ.get('XMX','4g'),'-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',O+'/k','-classpath',CP,'-jvm-target','17','-no-stdlib','-no-reflect','-nowarn','-module-name','app','-Xplugin=%s/kotlin/kotlin-lombok-compiler-plugin/%s/kotlin-lombok-compiler-plugin-%s.jar'%(J,KV,KV),L,B+'/stubs',G+'/aapt',G+'/r-kotlin-view'],capture_output=True,text=True)
        if k.returncode!=0:
            bad=errfiles(k.stdout+k.stderr,'kt')
            if not bad:
                print((k.stdout+k.stderr)[-3000:]); sys.exit('kotlinc failed, no file named')
            print('round %d: kotlinc removes %d'%(rnd,len(bad)),flush=True); C-=bad; continue
    srcs=[os.path.join(L,r) for r in C if r.endswith('.java')]
    for root in (B+'/stubs',G+'/aapt',G+'/r-flat'):
        for dp,_,fs in os.walk(root): srcs+= [os.path.join(dp,f) for f in fs if f.endswith('.java')]
    open(O+'/srcs.txt','w').write('\n'.join(srcs))
    j=subprocess.run(['javac','-J-Xmx'+os.environ.get('XMX','4g'),'-XDshould-stop.ifError=FLOW','-d',O+'/j','-cp',O+'/k:'+CP,'-processorpath',LOMBOK,'-encoding','UTF-8','--release','17','-implicit:none','-sourcepath','','-nowarn','-Xmaxerrs','1000000','-Xmaxwarns','0','@'+O+'/srcs.txt'],capture_output=True,text=True)
    if j.returncode==0: break
    bad=errfiles(j.stdout+j.stderr,'java')
    if not bad:
        print((j.stdout+j.stderr)[-3000:]); sys.exit('javac failed, no file named')
    print('round %d: javac removes %d, %d left'%(rnd,len(bad),len(C)-len(bad)),flush=True); C-=bad
pend=sorted(set(allf)-C)
print('compiling: %d, pending: %d'%(len(C),len(pend)))
lines=open(B+'/pending.txt').read().splitlines()
head=[]
for l in lines:
    if not l.startswith('#'): break
    head.append(l)
old={l.split('#',1)[0].strip() for l in lines}-{''}
for p in sorted(old-set(pend)): print('leaves pending:', p)
for p in sorted(set(pend)-old): print('JOINS pending (compiled before?):', p)
open(B+'/pending.txt','w').write('\n'.join(head+pend)+'\n')
