package com.syvetor.drama.main

// The new-user red pocket answers of MainFlowCodeHandler and RedPocketSuccessDialogShower, under the names they are called by.
internal typealias MainFlowRedPocketCallback = MainFlowCodeDispatcher
internal typealias MainFlowGuideCallback = StartMainFlowDialogCallback
internal typealias MainFlowBuyCallback = StartMainFlowLambda3
internal typealias MainFlowCoinCallback = StartMainFlowCallback
internal typealias MainFlowTaskCallback = StartMainFlowLambda5
internal typealias RedPocketDramaClickCallback = DramaMainFragmentStrongNetEarnDialog511
internal typealias FirstDramaCallback = DramaMainFragmentStrongNetEarnDialog5122
