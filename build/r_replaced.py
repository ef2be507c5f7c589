"""The hand-written R classes listed in build/r-replaced.txt (paths relative to src/main/java)."""
import os

_LIST = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'r-replaced.txt')
REPLACED = {l.split('#', 1)[0].strip() for l in open(_LIST, encoding='utf-8')} - {''}
