"""Stand-in for the app's backend: ad image, product detail, bank card and SMS code from data.json."""
import json, os, random
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        user = DATA['user']
        if url.path == '/adver.png':
            return self.reply(open(os.path.join(HERE, 'adver.png'), 'rb').read())
        if url.path == '/product/detail':
            product = DATA['products'].get(parse_qs(url.query).get('pid', [''])[0])
            body = {'success': False, 'errorCode': '1001'} if product is None else \
                {'success': True, 'map': dict(product, balance=user['balance'], couponList=user['coupons'])}
        elif url.path == '/memberSetting/bankInfo':
            body = {'success': True, 'map': user['bank']}
        elif url.path == '/memberSetting/smsCode':
            print('SMS code to %s: %06d' % (user['bank']['bankNum'], random.randrange(10 ** 6)), flush=True)
            body = {'success': True}
        else:
            return self.send_error(404)
        self.reply(json.dumps(body).encode())

    def reply(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('127.0.0.1', 8321), Handler).serve_forever()
