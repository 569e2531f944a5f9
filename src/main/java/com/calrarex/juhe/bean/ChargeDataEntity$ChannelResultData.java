package com.calrarex.juhe.bean;
