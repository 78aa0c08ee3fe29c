#!/usr/bin/env bash
# The sources the build compiles: a tree of links to every file under src/main/java except those
# listed in tools/excluded-sources.txt (one path under src/main/java a line, a folder ends in "/";
# "#" starts a comment). Usage: build-sources.sh BASEDIR OUTDIR [SOURCE-DIR LIST]; the tests use it with
# src/test/java and tools/excluded-tests.txt (tests of files that are not in the build yet).
set -euo pipefail
base=$1 out=$2 src=${3:-src/main/java} list=${4:-tools/excluded-sources.txt}
rm -rf "$out"
cd "$base/$src"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | perl -MFile::Path=make_path -MFile::Basename -e '
  my ($list, $src, $out) = @ARGV;
  open my $fh, "<", $list or die "$list: $!";
  my (%file, @dirs);
  while (<$fh>) { s/#.*//; s/\s+$//; s/^\s+//; next unless length; if (m{/$}) { push @dirs, $_ } else { $file{$_} = 1 } }
  my ($in, $all) = (0, 0);
  while (my $p = <STDIN>) {
    chomp $p; $all++;
    next if $file{$p} || grep { index($p, $_) == 0 } @dirs;
    make_path("$out/" . dirname($p));
    symlink("$src/$p", "$out/$p") or die "$p: $!";
    $in++;
  }
  print "build-sources: $in of $all files of '"$src"' in the build\n";
 ' "$base/$list" "$base/$src" "$out"
