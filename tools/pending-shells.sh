#!/usr/bin/env bash
# Build step, run by the pom (generate-sources) with the build directory and the not.compiling
# list. Compiled Java code may name an activity that is still on that list (CheckOutActivity starts
# MakePaymentActivity and RepeatTaskActivity); javac can't compile such a name, and the class must
# exist to be named at run time. For each activity on the list this writes an empty shell class
# (a screen with nothing in it) that only javac compiles; it goes when the activity leaves the list.
set -euo pipefail
target=$1
rm -rf "$target/pending-shells"
for path in $(echo "$2" | tr ',' ' '); do
    case "$path" in
        com/mivalio/activity/*Activity.java|com/mivalio/activity/*Activity.kt) ;;
        *) continue ;;
    esac
    name=$(basename "${path%.*}")
    mkdir -p "$target/pending-shells/com/mivalio/activity"
    printf 'package com.mivalio.activity;\n\n/** Build shell: %s is not compiled yet (pom not.compiling). */\npublic class %s extends com.mivalio.structure.BaseActivity {\n}\n' \
        "$name" "$name" > "$target/pending-shells/com/mivalio/activity/$name.java"
done
