package com.online.teamapp.view
