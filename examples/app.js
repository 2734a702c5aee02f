// The module's calls, run by the README's start command with the host's tabGroup and device.
var network = require('com.quateza.network');
['start', 'stop', 'isReachable', 'setTabTitle', 'adjustTabs'].forEach(function (name) {
	print(name + ' is a ' + typeof network[name]);
});

network.addEventListener('network.up', function () { print('network.up'); });
network.addEventListener('network.down', function () { print('network.down'); });
network.start();
device.set('WIFI', false);
device.set('WIFI', true);
print('networkAvailable: ' + network.networkAvailable);
network.stop();
device.set('WIFI', false);

// -Durl=... points this at a server on this machine.
var url = java.lang.System.getProperty('url', 'http://localhost:8000/');
print('isReachable(' + url + '): ' + network.isReachable(url, 2000));

network.setTabTitle(tabGroup, 1, 'Info');
network.adjustTabs(tabGroup, 0, 18);
var tabs = tabGroup.peekView().getNativeView().getTabWidget();
for (var i = 0; i < tabs.getTabCount(); i++) {
	var tab = tabs.getChildTabViewAt(i), title = tab.getChildAt(0);
	print('tab ' + i + ': ' + title.getText() + ', ' + title.getTextSize() + ' dip, bold ' + ((title.getTypeface().getStyle() & 1) == 1)
		+ ', height ' + tab.getLayoutParams().height + ', background ' + (tab.getBackground().getColor() >>> 0).toString(16));
}
