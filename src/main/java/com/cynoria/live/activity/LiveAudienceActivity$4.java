package com.cynoria.live.activity;
